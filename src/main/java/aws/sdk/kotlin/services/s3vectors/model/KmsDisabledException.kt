/*
 * Service error holding a message passed up to S3VectorsException. correctErrors does not modify
 * the builder.
 */
package aws.sdk.kotlin.services.s3vectors.model

class KmsDisabledException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): KmsDisabledException = KmsDisabledException(this)

        internal fun correctErrors(): Builder = this
    }
}
