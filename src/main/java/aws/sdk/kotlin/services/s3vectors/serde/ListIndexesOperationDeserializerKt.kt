/*
 * Reads a ListIndexes response body into the response builder, and sends error responses to the
 * GetVectorBucket error mapper. The body is one JSON object. Its "indexes" array is read element
 * by element with deserializeIndexSummaryDocument on the same deserializer, and every other key is
 * skipped.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.ListIndexesResponse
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
 * ListIndexes maps the same error codes as GetVectorBucket.
 */
internal fun throwListIndexesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwGetVectorBucketError(context, call, payload)

internal fun deserializeListIndexesOperationBody(builder: ListIndexesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val INDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("indexes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is built fresh and assigned whole. An empty array gives an empty list,
                // and a repeated "indexes" key replaces the earlier list.
                INDEXES_DESCRIPTOR.index -> builder.indexes = buildList {
                    deserializer.deserializeList(INDEXES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null element is read and dropped, so [a, null] gives one
                            // summary.
                            if (nextHasValue()) add(deserializeIndexSummaryDocument(deserializer)) else deserializeNull()
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
