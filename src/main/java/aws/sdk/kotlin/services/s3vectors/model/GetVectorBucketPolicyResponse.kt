/*
 * Holds the returned policy text as an unparsed string. It may be null, and correctErrors leaves
 * it so.
 */
package aws.sdk.kotlin.services.s3vectors.model

class GetVectorBucketPolicyResponse private constructor(builder: Builder) {
    val policy: String? = builder.policy

    class Builder {
        var policy: String? = null

        fun build(): GetVectorBucketPolicyResponse = GetVectorBucketPolicyResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
