/*
 * Reads a GetVectors response body into the response builder, and hands error responses to the
 * QueryVectors error mapper. The body is one JSON object whose "vectors" array is rebuilt element
 * by element. deserializeGetOutputVectorDocument reads each element from the same deserializer,
 * and unknown keys are skipped.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetVectorsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * GetVectors maps the same error codes as QueryVectors.
 */
internal fun throwGetVectorsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwQueryVectorsError(context, call, payload)

internal fun deserializeGetVectorsOperationBody(builder: GetVectorsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val VECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("vectors"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VECTORS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // buildList collects the elements and assigns a new list. An empty JSON array
                // gives an empty list, while a missing "vectors" key leaves builder.vectors
                // untouched.
                VECTORS_DESCRIPTOR.index -> builder.vectors = buildList {
                    deserializer.deserializeList(VECTORS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null array entries are consumed but not added, so [v1, null, v2]
                            // gives a two-element list.
                            if (nextHasValue()) add(deserializeGetOutputVectorDocument(deserializer)) else deserializeNull()
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
