/*
 * Turns the HTTP result of the get-vectors call into a response object, sending non-success
 * statuses to the get-vectors error thrower and reading any body into a builder.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetVectorsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetVectorsOperationDeserializer : HttpDeserializer.NonStreaming<GetVectorsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetVectorsResponse {
        val response = call.response
        // The thrower does not return, so building below happens only for successful statuses.
        if (!response.status.isSuccess()) throwGetVectorsError(context, call, payload)
        val builder = GetVectorsResponse.Builder()
        // With no payload, the builder keeps its defaults.
        payload?.let { deserializeGetVectorsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
