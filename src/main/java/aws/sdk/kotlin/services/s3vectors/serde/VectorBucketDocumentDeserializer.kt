/*
 * Builds a VectorBucket from one JSON object by routing its four known keys to builder properties
 * by descriptor index and skipping any other key whole. The descriptors are created on each call,
 * and each index comes from the order of the field calls, so the when branches match keys only
 * through that build. The nested encryption configuration is read by a call on the same
 * deserializer, which leaves the stream just after that inner object so the outer loop can go on.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.VectorBucket
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeVectorBucketDocument(deserializer: Deserializer): VectorBucket {
    val builder = VectorBucket.Builder()
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("encryptionConfiguration"))
    val VECTORBUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketArn"))
    val VECTORBUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONTIME_DESCRIPTOR)
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(VECTORBUCKETARN_DESCRIPTOR)
        field(VECTORBUCKETNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Timestamps come as epoch seconds, so 1700000000.5 gives 1700000000 seconds and
                // 500,000,000 nanoseconds.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ENCRYPTIONCONFIGURATION_DESCRIPTOR.index -> builder.encryptionConfiguration = deserializeEncryptionConfigurationDocument(deserializer)
                VECTORBUCKETARN_DESCRIPTOR.index -> builder.vectorBucketArn = deserializeString()
                VECTORBUCKETNAME_DESCRIPTOR.index -> builder.vectorBucketName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the loop, once every key that is present has been copied into the builder.
    builder.correctErrors()
    return builder.build()
}
