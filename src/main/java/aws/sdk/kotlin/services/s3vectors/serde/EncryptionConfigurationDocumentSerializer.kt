/*
 * Writes an EncryptionConfiguration as one JSON object keyed "kmsKeyArn" and "sseType". The JSON
 * names and kinds match those the deserializer uses, so a written object reads back to the same
 * values. A null field is left out entirely, so a configuration with neither value set produces an
 * empty object.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.EncryptionConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEncryptionConfigurationDocument(serializer: Serializer, input: EncryptionConfiguration) {
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyArn"))
    val SSETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sseType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEYARN_DESCRIPTOR)
        field(SSETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.kmsKeyArn?.let { field(KMSKEYARN_DESCRIPTOR, it) }
        // Writes the enum's value string. This means Unknown("x") is written as "x" and reads back
        // as Unknown("x").
        input.sseType?.let { field(SSETYPE_DESCRIPTOR, it.value) }
    }
}
