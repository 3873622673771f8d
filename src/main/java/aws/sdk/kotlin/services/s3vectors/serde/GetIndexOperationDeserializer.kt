/*
 * Turns a GetIndex HTTP reply into a GetIndexResponse. Any non-success status is handed to
 * throwGetIndexError before the body is looked at. Otherwise the body, if present, is parsed into
 * the builder. An absent payload skips parsing, and because GetIndexResponse's correctErrors
 * changes nothing, index is then null.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetIndexResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetIndexOperationDeserializer : HttpDeserializer.NonStreaming<GetIndexResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetIndexResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetIndexError(context, call, payload)
        val builder = GetIndexResponse.Builder()
        payload?.let { deserializeGetIndexOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
