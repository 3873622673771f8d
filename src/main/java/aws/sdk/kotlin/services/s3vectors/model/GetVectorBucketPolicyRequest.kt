/*
 * Names the bucket whose policy is requested, by name or by ARN. Both fields are optional, and
 * build() checks neither.
 */
package aws.sdk.kotlin.services.s3vectors.model

class GetVectorBucketPolicyRequest private constructor(builder: Builder) {
    val vectorBucketName: String? = builder.vectorBucketName
    val vectorBucketArn: String? = builder.vectorBucketArn

    class Builder {
        var vectorBucketName: String? = null
        var vectorBucketArn: String? = null

        fun build(): GetVectorBucketPolicyRequest = GetVectorBucketPolicyRequest(this)
    }
}
