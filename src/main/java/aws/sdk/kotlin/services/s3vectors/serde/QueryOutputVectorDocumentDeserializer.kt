/*
 * Reads one QueryOutputVector from a nested JSON object in a shared deserializer. It fills
 * distance as a float, key as a string and metadata as a free-form document, and skips any other
 * key. It returns the built vector once the object ends.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.QueryOutputVector
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeQueryOutputVectorDocument(deserializer: Deserializer): QueryOutputVector {
    val builder = QueryOutputVector.Builder()
    val DISTANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("distance"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Document, JsonSerialName("metadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DISTANCE_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
    }
    // Keys may arrive in any order, since each one is matched by its descriptor index. A key
    // absent from the object leaves its builder field unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DISTANCE_DESCRIPTOR.index -> builder.distance = deserializeFloat()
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
