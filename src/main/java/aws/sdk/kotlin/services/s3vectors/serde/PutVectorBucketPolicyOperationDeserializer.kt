/*
 * Turns the HTTP reply of PutVectorBucketPolicy into a response object. A status that is not a
 * success goes to throwPutVectorBucketPolicyError. A success builds an empty response without
 * reading the payload.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.PutVectorBucketPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutVectorBucketPolicyOperationDeserializer : HttpDeserializer.NonStreaming<PutVectorBucketPolicyResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutVectorBucketPolicyResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // The error function returns Nothing, so control never reaches the builder on a
            // failing status.
            throwPutVectorBucketPolicyError(context, call, payload)
        }
        val builder = PutVectorBucketPolicyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
