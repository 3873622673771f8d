/*
 * Encodes a GetVectorBucketRequest as a JSON object with optional vectorBucketArn and
 * vectorBucketName string fields. It returns the bytes that GetVectorBucketOperationSerializer
 * places in the request body.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetVectorBucketRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetVectorBucketOperationBody(context: ExecutionContext, input: GetVectorBucketRequest): ByteArray {
    val serializer = JsonSerializer()
    val VECTORBUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketArn"))
    val VECTORBUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VECTORBUCKETARN_DESCRIPTOR)
        field(VECTORBUCKETNAME_DESCRIPTOR)
    }
    // Each property is written only when non-null. A request naming the bucket by ARN alone
    // produces one key, and one with neither set produces an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.vectorBucketArn?.let {
            field(VECTORBUCKETARN_DESCRIPTOR, it)
        }
        input.vectorBucketName?.let {
            field(VECTORBUCKETNAME_DESCRIPTOR, it)
        }
    }
    return serializer.toByteArray()
}
