/*
 * Service error holding just a message passed to S3VectorsException. Its correctErrors changes
 * nothing.
 */
package aws.sdk.kotlin.services.s3vectors.model

class ConflictException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): ConflictException = ConflictException(this)

        internal fun correctErrors(): Builder = this
    }
}
