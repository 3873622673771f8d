/*
 * Service error whose sole field, message, goes to S3VectorsException. correctErrors does not
 * alter it.
 */
package aws.sdk.kotlin.services.s3vectors.model

class ServiceUnavailableException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): ServiceUnavailableException = ServiceUnavailableException(this)

        internal fun correctErrors(): Builder = this
    }
}
