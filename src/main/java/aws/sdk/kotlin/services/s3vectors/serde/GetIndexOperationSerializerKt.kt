/*
 * Encodes a GetIndexRequest as the JSON body of the request. It registers three string field
 * descriptors in one object descriptor. It then writes each request property that is non-null
 * under its JSON name and returns the finished bytes.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetIndexRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetIndexOperationBody(
    context: ExecutionContext,
    input: GetIndexRequest
): ByteArray {
    val serializer = JsonSerializer()
    val INDEXARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("indexArn"))
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("indexName"))
    val VECTORBUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEXARN_DESCRIPTOR)
        field(INDEXNAME_DESCRIPTOR)
        field(VECTORBUCKETNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out rather than written as JSON null, so a request with only
        // indexName set yields an object holding that one key.
        input.indexArn?.let {
            field(INDEXARN_DESCRIPTOR, it)
        }
        input.indexName?.let {
            field(INDEXNAME_DESCRIPTOR, it)
        }
        input.vectorBucketName?.let {
            field(VECTORBUCKETNAME_DESCRIPTOR, it)
        }
    }
    return serializer.toByteArray()
}
