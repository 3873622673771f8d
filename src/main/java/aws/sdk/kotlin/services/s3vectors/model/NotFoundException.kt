/*
 * Service error whose message alone goes to S3VectorsException. correctErrors changes nothing.
 */
package aws.sdk.kotlin.services.s3vectors.model

class NotFoundException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): NotFoundException = NotFoundException(this)

        internal fun correctErrors(): Builder = this
    }
}
