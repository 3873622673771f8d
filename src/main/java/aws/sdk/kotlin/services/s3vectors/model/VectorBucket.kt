/*
 * Describes one vector bucket. Name, ARN and creation time are required, and build() throws
 * IllegalArgumentException for the first that is null. Encryption settings stay optional.
 * correctErrors fills a missing name and ARN with empty strings and a missing time with the epoch,
 * so a corrected builder always builds.
 */
package aws.sdk.kotlin.services.s3vectors.model

import aws.smithy.kotlin.runtime.time.Instant

class VectorBucket private constructor(builder: Builder) {
    val vectorBucketName: String = requireNotNull(builder.vectorBucketName) { "A non-null value must be provided for vectorBucketName" }
    val vectorBucketArn: String = requireNotNull(builder.vectorBucketArn) { "A non-null value must be provided for vectorBucketArn" }
    val creationTime: Instant = requireNotNull(builder.creationTime) { "A non-null value must be provided for creationTime" }
    val encryptionConfiguration: EncryptionConfiguration? = builder.encryptionConfiguration

    class Builder {
        var vectorBucketName: String? = null
        var vectorBucketArn: String? = null
        var creationTime: Instant? = null
        var encryptionConfiguration: EncryptionConfiguration? = null

        fun build(): VectorBucket = VectorBucket(this)

        internal fun correctErrors(): Builder {
            if (vectorBucketName == null) vectorBucketName = ""
            if (vectorBucketArn == null) vectorBucketArn = ""
            // Instant.EPOCH stands for an absent creation time, so a corrected bucket never has a
            // null creationTime.
            if (creationTime == null) creationTime = Instant.EPOCH
            return this
        }
    }
}
