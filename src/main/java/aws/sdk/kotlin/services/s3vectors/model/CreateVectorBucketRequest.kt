/*
 * Request for a new vector bucket, copied from its builder. The name and encryption settings are
 * both optional, and build() never throws.
 */
package aws.sdk.kotlin.services.s3vectors.model

class CreateVectorBucketRequest private constructor(builder: Builder) {
    val vectorBucketName: String? = builder.vectorBucketName
    val encryptionConfiguration: EncryptionConfiguration? = builder.encryptionConfiguration

    class Builder {
        var vectorBucketName: String? = null
        var encryptionConfiguration: EncryptionConfiguration? = null

        fun build(): CreateVectorBucketRequest = CreateVectorBucketRequest(this)
    }
}
