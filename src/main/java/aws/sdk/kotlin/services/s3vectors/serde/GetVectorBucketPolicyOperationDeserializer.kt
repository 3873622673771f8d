/*
 * Turns the HTTP result of the get-vector-bucket-policy call into a response object, or into a
 * thrown exception when the status is not a success, reading any body through the JSON body reader
 * into a builder.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetVectorBucketPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetVectorBucketPolicyOperationDeserializer : HttpDeserializer.NonStreaming<GetVectorBucketPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetVectorBucketPolicyResponse {
        val response = call.response
        // throwGetVectorBucketPolicyError returns Nothing, so the lines below run only for success
        // statuses.
        if (!response.status.isSuccess()) throwGetVectorBucketPolicyError(context, call, payload)
        val builder = GetVectorBucketPolicyResponse.Builder()
        // A null payload skips body reading and leaves every builder field at its default.
        payload?.let { deserializeGetVectorBucketPolicyOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
