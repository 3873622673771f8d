/*
 * Reads one GetOutputVector from the JSON object at the deserializer's current position. Each
 * field it finds is stored in a builder, and the builder is built once the object ends.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetOutputVector
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeGetOutputVectorDocument(deserializer: Deserializer): GetOutputVector {
    val builder = GetOutputVector.Builder()
    // data is a nested struct and is handed to deserializeVectorDataDocument on the same
    // deserializer, while metadata is read as a free-form document.
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("data"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Document, JsonSerialName("metadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATA_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are taken in whatever order they arrive. findNextFieldIndex returns null at the
        // end of the object, which breaks the loop. Keys with no matching descriptor are skipped,
        // so unknown fields do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATA_DESCRIPTOR.index -> builder.data = deserializeVectorDataDocument(deserializer)
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeDocument()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
