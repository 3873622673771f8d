/*
 * Encodes the PutVectorBucketPolicy request fields policy, vectorBucketArn and vectorBucketName
 * into a JSON object and returns its bytes. Each field is written only when it is non-null.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.PutVectorBucketPolicyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutVectorBucketPolicyOperationBody(context: ExecutionContext, input: PutVectorBucketPolicyRequest): ByteArray {
    // A new JsonSerializer is made on each call, so no output state is shared between requests.
    val serializer = JsonSerializer()
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policy"))
    val VECTORBUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketArn"))
    val VECTORBUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
        field(VECTORBUCKETARN_DESCRIPTOR)
        field(VECTORBUCKETNAME_DESCRIPTOR)
    }
    // Fields are emitted in the order of the lines below. For example, policy "p", vectorBucketArn
    // null and vectorBucketName "b" give {"policy":"p","vectorBucketName":"b"}. If all three are
    // null, the result is an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.policy?.let { field(POLICY_DESCRIPTOR, it) }
        input.vectorBucketArn?.let { field(VECTORBUCKETARN_DESCRIPTOR, it) }
        input.vectorBucketName?.let { field(VECTORBUCKETNAME_DESCRIPTOR, it) }
    }
    // The operation serializer wraps these bytes with HttpBody.fromBytes.
    return serializer.toByteArray()
}
