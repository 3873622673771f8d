/*
 * Service error with just a message, handed to S3VectorsException. correctErrors leaves every
 * builder value as it is.
 */
package aws.sdk.kotlin.services.s3vectors.model

class KmsNotFoundException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): KmsNotFoundException = KmsNotFoundException(this)

        internal fun correctErrors(): Builder = this
    }
}
