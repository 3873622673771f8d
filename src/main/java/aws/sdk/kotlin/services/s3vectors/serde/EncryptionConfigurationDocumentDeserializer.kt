/*
 * Reads one JSON object into an EncryptionConfiguration. Keys are matched to fields through the
 * descriptors' JSON names, and keys it does not know are skipped. When the object ends, the
 * builder goes through correctErrors and then build(). Neither field is required, so an empty
 * object {} gives a configuration with both values null.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.EncryptionConfiguration
import aws.sdk.kotlin.services.s3vectors.model.SseType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEncryptionConfigurationDocument(deserializer: Deserializer): EncryptionConfiguration {
    val builder = EncryptionConfiguration.Builder()
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyArn"))
    val SSETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sseType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEYARN_DESCRIPTOR)
        field(SSETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                // The enum is read as a plain string and passed through SseType.fromValue.
                // "aws:kms" becomes AwsKms, and unrecognized text is kept in Unknown instead of
                // failing.
                SSETYPE_DESCRIPTOR.index -> builder.sseType = SseType.fromValue(deserializeString())
                // A null index means the object has no more keys. Without this break the loop
                // would not end.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
