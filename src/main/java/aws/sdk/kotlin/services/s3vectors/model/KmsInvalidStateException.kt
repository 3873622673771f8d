/*
 * Service error carrying only a message for S3VectorsException. correctErrors returns the same
 * builder unchanged.
 */
package aws.sdk.kotlin.services.s3vectors.model

class KmsInvalidStateException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): KmsInvalidStateException = KmsInvalidStateException(this)

        internal fun correctErrors(): Builder = this
    }
}
