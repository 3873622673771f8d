/*
 * Carries no data. build() returns a new empty instance, and correctErrors is a no-op.
 */
package aws.sdk.kotlin.services.s3vectors.model

class PutVectorBucketPolicyResponse private constructor() {
    class Builder {
        fun build(): PutVectorBucketPolicyResponse = PutVectorBucketPolicyResponse()

        internal fun correctErrors(): Builder = this
    }
}
