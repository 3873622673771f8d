/*
 * Encodes the get-vector-bucket-policy request as a JSON object whose two optional string fields
 * are declared through descriptors and written in that order.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetVectorBucketPolicyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetVectorBucketPolicyOperationBody(context: ExecutionContext, input: GetVectorBucketPolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    val VECTORBUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketArn"))
    val VECTORBUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VECTORBUCKETARN_DESCRIPTOR)
        field(VECTORBUCKETNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
                // Null fields are left out instead of being written as null, so a request with
                // only a name set gives {"vectorBucketName":"b"}. When both fields are set, both
                // are written, because nothing here requires exactly one of them.
                input.vectorBucketArn?.let { field(VECTORBUCKETARN_DESCRIPTOR, it) }
                input.vectorBucketName?.let { field(VECTORBUCKETNAME_DESCRIPTOR, it) }
            }
    return serializer.toByteArray()
}
