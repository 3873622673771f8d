/*
 * Turns a completed QueryVectors HTTP call into a QueryVectorsResponse. For any non-success status
 * it throws through throwQueryVectorsError before a builder is made.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.QueryVectorsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class QueryVectorsOperationDeserializer : HttpDeserializer.NonStreaming<QueryVectorsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): QueryVectorsResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwQueryVectorsError(context, call, payload)
        val builder = QueryVectorsResponse.Builder()
        // With no payload the builder stays empty, yet correctErrors and build still run.
        payload?.let { deserializeQueryVectorsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
