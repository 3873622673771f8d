/*
 * Identifies one index, either by bucket and index name or by index ARN. All three fields may be
 * null, and build() checks none.
 */
package aws.sdk.kotlin.services.s3vectors.model

class GetIndexRequest private constructor(builder: Builder) {
    val vectorBucketName: String? = builder.vectorBucketName
    val indexName: String? = builder.indexName
    val indexArn: String? = builder.indexArn

    class Builder {
        var vectorBucketName: String? = null
        var indexName: String? = null
        var indexArn: String? = null

        fun build(): GetIndexRequest = GetIndexRequest(this)
    }
}
