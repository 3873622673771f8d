/*
 * Encodes a QueryVectorsRequest as the JSON object sent in the request body. Each request property
 * has a field descriptor giving its JSON key and kind; the object descriptor groups them, and
 * serializeStruct writes each non-null property in turn before the bytes are returned.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.QueryVectorsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeQueryVectorsOperationBody(context: ExecutionContext, input: QueryVectorsRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are created on each call, and the names given here are the exact JSON keys
    // sent.
    val FILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Document, JsonSerialName("filter"))
    val INDEXARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("indexArn"))
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("indexName"))
    val QUERYVECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("queryVector"))
    val RETURNDISTANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("returnDistance"))
    val RETURNMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("returnMetadata"))
    val TOPK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("topK"))
    val VECTORBUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTER_DESCRIPTOR)
        field(INDEXARN_DESCRIPTOR)
        field(INDEXNAME_DESCRIPTOR)
        field(QUERYVECTOR_DESCRIPTOR)
        field(RETURNDISTANCE_DESCRIPTOR)
        field(RETURNMETADATA_DESCRIPTOR)
        field(TOPK_DESCRIPTOR)
        field(VECTORBUCKETNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out rather than written as JSON null; e.g. a request with only
        // topK = 5 set encodes as {"topK":5}.
        input.filter?.let { field(FILTER_DESCRIPTOR, it) }
        input.indexArn?.let { field(INDEXARN_DESCRIPTOR, it) }
        input.indexName?.let { field(INDEXNAME_DESCRIPTOR, it) }
        // queryVector is a nested structure, so serializeVectorDataDocument writes its members;
        // the other fields are scalars or a document written directly.
        input.queryVector?.let { field(QUERYVECTOR_DESCRIPTOR, it, ::serializeVectorDataDocument) }
        input.returnDistance?.let { field(RETURNDISTANCE_DESCRIPTOR, it) }
        input.returnMetadata?.let { field(RETURNMETADATA_DESCRIPTOR, it) }
        input.topK?.let { field(TOPK_DESCRIPTOR, it) }
        input.vectorBucketName?.let { field(VECTORBUCKETNAME_DESCRIPTOR, it) }
        }

    // The bytes are taken after serializeStruct returns, once the object has been closed.
    return serializer.toByteArray()
}
