/*
 * Carries a service error whose only field, message, goes to S3VectorsException. correctErrors
 * leaves the builder unchanged.
 */
package aws.sdk.kotlin.services.s3vectors.model

class AccessDeniedException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): AccessDeniedException = AccessDeniedException(this)

        internal fun correctErrors(): Builder = this
    }
}
