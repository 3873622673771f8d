/*
 * Writes a VectorData as a JSON object keyed by its member name, so Float32(listOf(0.5f, 1f))
 * becomes {"float32":[0.5,1.0]}, as the PutVectors test expects.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.VectorData
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the union as an object holding its one set member.
 */
internal fun serializeVectorDataDocument(serializer: Serializer, input: VectorData) {
    val FLOAT32_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("float32"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FLOAT32_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only the Float32 member has a branch, and its list field writes the floats in list
        // order.
        when (input) {
            is VectorData.Float32 -> listField(FLOAT32_DESCRIPTOR) {
                for (el0 in input.value) serializeFloat(el0)
            }
        }
    }
}
