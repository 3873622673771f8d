/*
 * Service error holding just a message for S3VectorsException. correctErrors is a no-op.
 */
package aws.sdk.kotlin.services.s3vectors.model

class ValidationException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): ValidationException = ValidationException(this)

        internal fun correctErrors(): Builder = this
    }
}
