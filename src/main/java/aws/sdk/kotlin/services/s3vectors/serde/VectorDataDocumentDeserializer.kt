/*
 * Decodes a VectorData union object whose only known key, "float32", holds a JSON array that
 * becomes a VectorData.Float32 of floats, while any other key is skipped.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.VectorData
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the union from its one member. An object without it gives null.
 */
internal fun deserializeVectorDataDocument(deserializer: Deserializer): VectorData? {
    var value: VectorData? = null
    val FLOAT32_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("float32"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FLOAT32_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A later float32 key replaces an earlier one, since value is reassigned.
                FLOAT32_DESCRIPTOR.index -> value = VectorData.Float32(buildList {
                    deserializer.deserializeList(FLOAT32_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null elements are consumed and dropped, so [1,null,2.5] gives [1.0,
                            // 2.5].
                            if (nextHasValue()) add(deserializeFloat()) else deserializeNull()
                        }
                    }
                })
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This is still null if the loop ended before any float32 key was read.
    return value
}
