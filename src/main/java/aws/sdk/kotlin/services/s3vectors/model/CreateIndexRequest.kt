/*
 * Holds the inputs for creating an index as an immutable copy of its builder's values. Every field
 * is nullable and build() checks none of them, so an untouched builder yields a request whose
 * seven fields are all null. Both the bucket name and the bucket ARN may be set together, because
 * nothing here chooses between them. The builder has no correctErrors step.
 */
package aws.sdk.kotlin.services.s3vectors.model

class CreateIndexRequest private constructor(builder: Builder) {
    val vectorBucketName: String? = builder.vectorBucketName
    val vectorBucketArn: String? = builder.vectorBucketArn
    val indexName: String? = builder.indexName
    val dataType: DataType? = builder.dataType
    val dimension: Int? = builder.dimension
    val distanceMetric: DistanceMetric? = builder.distanceMetric
    val metadataConfiguration: MetadataConfiguration? = builder.metadataConfiguration

    class Builder {
        var vectorBucketName: String? = null
        var vectorBucketArn: String? = null
        var indexName: String? = null
        var dataType: DataType? = null
        var dimension: Int? = null
        var distanceMetric: DistanceMetric? = null
        var metadataConfiguration: MetadataConfiguration? = null

        fun build(): CreateIndexRequest = CreateIndexRequest(this)
    }
}
