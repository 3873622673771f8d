/*
 * Service error whose message is the only state, passed to S3VectorsException. correctErrors makes
 * no change.
 */
package aws.sdk.kotlin.services.s3vectors.model

class KmsInvalidKeyUsageException private constructor(builder: Builder) : S3VectorsException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): KmsInvalidKeyUsageException = KmsInvalidKeyUsageException(this)

        internal fun correctErrors(): Builder = this
    }
}
