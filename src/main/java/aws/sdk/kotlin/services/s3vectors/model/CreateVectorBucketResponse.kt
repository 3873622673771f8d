/*
 * Carries no data. build() returns a new empty response, and correctErrors does nothing.
 */
package aws.sdk.kotlin.services.s3vectors.model

class CreateVectorBucketResponse private constructor() {
    class Builder {
        fun build(): CreateVectorBucketResponse = CreateVectorBucketResponse()

        internal fun correctErrors(): Builder = this
    }
}
