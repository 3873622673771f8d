/*
 * Turns the HTTP result of a GetVectorBucket call into a GetVectorBucketResponse. A non-success
 * status goes to throwGetVectorBucketError, which never returns. Otherwise any body present is
 * read into a response builder.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetVectorBucketResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetVectorBucketOperationDeserializer : HttpDeserializer.NonStreaming<GetVectorBucketResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetVectorBucketResponse {
        if (!call.response.status.isSuccess()) {
            throwGetVectorBucketError(context, call, payload)
        }

        val builder = GetVectorBucketResponse.Builder()
        // A null payload skips body parsing, so the response is built with nothing read from the
        // body.
        if (payload != null) {
            deserializeGetVectorBucketOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
