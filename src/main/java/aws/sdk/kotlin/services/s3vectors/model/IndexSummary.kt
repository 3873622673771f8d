/*
 * Short form of an index: its bucket, name, ARN and creation time. All four are required, and a
 * null one makes build() throw IllegalArgumentException. correctErrors fills absent names and the
 * ARN with empty strings, so building after it never throws.
 */
package aws.sdk.kotlin.services.s3vectors.model

import aws.smithy.kotlin.runtime.time.Instant

class IndexSummary private constructor(builder: Builder) {
    val vectorBucketName: String = requireNotNull(builder.vectorBucketName) { "A non-null value must be provided for vectorBucketName" }
    val indexName: String = requireNotNull(builder.indexName) { "A non-null value must be provided for indexName" }
    val indexArn: String = requireNotNull(builder.indexArn) { "A non-null value must be provided for indexArn" }
    val creationTime: Instant = requireNotNull(builder.creationTime) { "A non-null value must be provided for creationTime" }

    class Builder {
        var vectorBucketName: String? = null
        var indexName: String? = null
        var indexArn: String? = null
        var creationTime: Instant? = null

        fun build(): IndexSummary = IndexSummary(this)

        internal fun correctErrors(): Builder {
            if (vectorBucketName == null) vectorBucketName = ""
            if (indexName == null) indexName = ""
            if (indexArn == null) indexArn = ""
            // An absent creation time becomes Instant.EPOCH, so callers see the epoch rather than
            // null.
            if (creationTime == null) creationTime = Instant.EPOCH
            return this
        }
    }
}
