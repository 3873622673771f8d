/*
 * Writes one PutInputVector as a JSON object through a serializer supplied by the caller, so the
 * object can sit inside a larger request body. Vector data is handed to
 * serializeVectorDataDocument as a nested struct, and metadata is written as a free-form document.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.PutInputVector
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutInputVectorDocument(
    serializer: Serializer,
    input: PutInputVector,
) {
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("data"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Document, JsonSerialName("metadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATA_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The key is written with no null check, so it is always emitted. Data and metadata below
        // are left out entirely when null, not written as JSON null.
        field(KEY_DESCRIPTOR, input.key)
        input.data?.let { field(DATA_DESCRIPTOR, it, ::serializeVectorDataDocument) }
        input.metadata?.let { field(METADATA_DESCRIPTOR, it) }
    }
}
