/*
 * Service error with only a message, passed to S3VectorsException. correctErrors leaves the
 * builder unchanged.
 */
package aws.sdk.kotlin.services.s3vectors.model

class TooManyRequestsException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): TooManyRequestsException = TooManyRequestsException(this)

        internal fun correctErrors(): Builder = this
    }
}
