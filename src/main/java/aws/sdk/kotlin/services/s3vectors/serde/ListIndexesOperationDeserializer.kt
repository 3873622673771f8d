/*
 * Turns a finished ListIndexes HTTP call into a ListIndexesResponse, or throws through
 * throwListIndexesError when the status is not a success.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.ListIndexesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListIndexesOperationDeserializer : HttpDeserializer.NonStreaming<ListIndexesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListIndexesResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListIndexesError(context, call, payload)
        val builder = ListIndexesResponse.Builder()
        // A null payload leaves every field unset, and correctErrors still runs on the builder
        // before build.
        payload?.let { deserializeListIndexesOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
