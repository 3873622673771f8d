/*
 * Service error that only carries a message to S3VectorsException. correctErrors returns the
 * builder untouched.
 */
package aws.sdk.kotlin.services.s3vectors.model

class InternalServerException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): InternalServerException = InternalServerException(this)

        internal fun correctErrors(): Builder = this
    }
}
