/*
 * Selects a bucket to fetch, by name or by ARN. Both fields are nullable, and build() performs no
 * checks.
 */
package aws.sdk.kotlin.services.s3vectors.model

class GetVectorBucketRequest private constructor(builder: Builder) {
    val vectorBucketName: String? = builder.vectorBucketName
    val vectorBucketArn: String? = builder.vectorBucketArn

    class Builder {
        var vectorBucketName: String? = null
        var vectorBucketArn: String? = null

        fun build(): GetVectorBucketRequest = GetVectorBucketRequest(this)
    }
}
