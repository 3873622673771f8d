/*
 * Turns a GetIndex response body into the response builder, and sends error responses to the
 * GetVectorBucket error mapper. The body is read as one JSON object. Its "index" key goes to the
 * nested index reader, and any other key is skipped.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetIndexResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * GetIndex maps the same error codes as GetVectorBucket.
 */
internal fun throwGetIndexError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwGetVectorBucketError(context, call, payload)

internal fun deserializeGetIndexOperationBody(builder: GetIndexResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only "index" is registered on the object descriptor, so findNextFieldIndex can match no
    // other key. A new response key needs its own descriptor here and its own branch below.
    val INDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("index"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEX_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                INDEX_DESCRIPTOR.index -> builder.index = deserializeIndexDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
