/*
 * Describes one index. Seven fields are required, and requireNotNull checks each of them at
 * construction, so build() on an incomplete builder throws IllegalArgumentException naming the
 * first missing field. metadataConfiguration alone may stay null. correctErrors fills every
 * missing required field with a placeholder, so a build() run after it cannot fail. Those
 * placeholders then read like real values: an index with no reported dimension shows 0, and one
 * with no creation time shows the epoch.
 */
package aws.sdk.kotlin.services.s3vectors.model

import aws.smithy.kotlin.runtime.time.Instant

class Index private constructor(builder: Builder) {
    val vectorBucketName: String = requireNotNull(builder.vectorBucketName) { "A non-null value must be provided for vectorBucketName" }
    val indexName: String = requireNotNull(builder.indexName) { "A non-null value must be provided for indexName" }
    val indexArn: String = requireNotNull(builder.indexArn) { "A non-null value must be provided for indexArn" }
    val creationTime: Instant = requireNotNull(builder.creationTime) { "A non-null value must be provided for creationTime" }
    val dataType: DataType = requireNotNull(builder.dataType) { "A non-null value must be provided for dataType" }
    val dimension: Int = requireNotNull(builder.dimension) { "A non-null value must be provided for dimension" }
    val distanceMetric: DistanceMetric = requireNotNull(builder.distanceMetric) { "A non-null value must be provided for distanceMetric" }
    /**
     * The only optional field. correctErrors leaves it null when absent.
     */
    val metadataConfiguration: MetadataConfiguration? = builder.metadataConfiguration

    class Builder {
        var vectorBucketName: String? = null
        var indexName: String? = null
        var indexArn: String? = null
        var creationTime: Instant? = null
        var dataType: DataType? = null
        var dimension: Int? = null
        var distanceMetric: DistanceMetric? = null
        var metadataConfiguration: MetadataConfiguration? = null

        fun build(): Index = Index(this)

        internal fun correctErrors(): Builder {
            if (vectorBucketName == null) vectorBucketName = ""
            if (indexName == null) indexName = ""
            if (indexArn == null) indexArn = ""
            // A missing creation time becomes Instant.EPOCH rather than null, which keeps
            // creationTime non-null.
            if (creationTime == null) creationTime = Instant.EPOCH
            // Unknown("") and DistanceMetric.Unknown("") below stand in for an absent enum, and
            // their value is the empty string.
            if (dataType == null) dataType = DataType.Unknown("")
            if (dimension == null) dimension = 0
            if (distanceMetric == null) distanceMetric = DistanceMetric.Unknown("")
            return this
        }
    }
}
