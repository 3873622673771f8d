/*
 * Holds the encryption type and key ARN, both optional. build() never throws, and correctErrors
 * leaves missing values as null.
 */
package aws.sdk.kotlin.services.s3vectors.model

class EncryptionConfiguration private constructor(builder: Builder) {
    val sseType: SseType? = builder.sseType
    val kmsKeyArn: String? = builder.kmsKeyArn

    class Builder {
        var sseType: SseType? = null
        var kmsKeyArn: String? = null

        fun build(): EncryptionConfiguration = EncryptionConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
