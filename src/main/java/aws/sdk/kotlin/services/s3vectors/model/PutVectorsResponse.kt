/*
 * Empty response. build() makes a new instance, and correctErrors does nothing.
 */
package aws.sdk.kotlin.services.s3vectors.model

class PutVectorsResponse private constructor() {
    class Builder {
        fun build(): PutVectorsResponse = PutVectorsResponse()

        internal fun correctErrors(): Builder = this
    }
}
