/*
 * Produces the JSON request body for PutVectors. Four fields are declared on one object
 * descriptor, and each nullable input property is written only when it is set.
 * serializePutInputVectorDocument writes each vector in the list into the same serializer, and
 * then the collected bytes are returned.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.PutVectorsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutVectorsOperationBody(context: ExecutionContext, input: PutVectorsRequest): ByteArray {
    val serializer = JsonSerializer()
    val INDEXARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("indexArn"))
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("indexName"))
    val VECTORBUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketName"))
    val VECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("vectors"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXARN_DESCRIPTOR)
        field(INDEXNAME_DESCRIPTOR)
        field(VECTORBUCKETNAME_DESCRIPTOR)
        field(VECTORS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out rather than written as JSON null. An input with only
        // indexName and vectors set gives an object with just those two keys.
        input.indexArn?.let { field(INDEXARN_DESCRIPTOR, it) }
        input.indexName?.let { field(INDEXNAME_DESCRIPTOR, it) }
        input.vectorBucketName?.let { field(VECTORBUCKETNAME_DESCRIPTOR, it) }
        // Each vector is written as a nested object into the same serializer.
        input.vectors?.let {
            listField(VECTORS_DESCRIPTOR) {
                for (el0 in it) serializePutInputVectorDocument(serializer, el0)
            }
        }
    }
    // The bytes are taken only after serializeStruct returns and the object is closed.
    return serializer.toByteArray()
}
