/*
 * Names a bucket, by name or by ARN, and carries the policy text to attach. All three fields are
 * nullable, and build() validates none of them.
 */
package aws.sdk.kotlin.services.s3vectors.model

class PutVectorBucketPolicyRequest private constructor(builder: Builder) {
    val vectorBucketName: String? = builder.vectorBucketName
    val vectorBucketArn: String? = builder.vectorBucketArn
    val policy: String? = builder.policy

    class Builder {
        var vectorBucketName: String? = null
        var vectorBucketArn: String? = null
        var policy: String? = null

        fun build(): PutVectorBucketPolicyRequest = PutVectorBucketPolicyRequest(this)
    }
}
