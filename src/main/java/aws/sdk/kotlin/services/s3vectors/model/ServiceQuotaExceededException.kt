/*
 * Service error carrying only a message to S3VectorsException. correctErrors returns the builder
 * without touching its message.
 */
package aws.sdk.kotlin.services.s3vectors.model

class ServiceQuotaExceededException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        internal fun correctErrors(): Builder = this
    }
}
