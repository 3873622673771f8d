/*
 * Turns a PutVectors HTTP reply into a PutVectorsResponse. A status that is not a success is
 * handed to throwPutVectorsError. A success builds the response without reading the payload.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.PutVectorsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutVectorsOperationDeserializer : HttpDeserializer.NonStreaming<PutVectorsResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutVectorsResponse {
        val response = call.response
        // isSuccess decides by status code alone, so for example a 200 reply goes straight to the
        // builder.
        if (!response.status.isSuccess()) {
            throwPutVectorsError(context, call, payload)
        }
        val builder = PutVectorsResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
