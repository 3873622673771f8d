/*
 * Builds the PutVectors HTTP request as a POST to a fixed path, carrying the JSON body from
 * serializePutVectorsOperationBody.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.PutVectorsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutVectorsOperationSerializer : HttpSerializer.NonStreaming<PutVectorsRequest> {
    override fun serialize(context: ExecutionContext, input: PutVectorsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/PutVectors"
        builder.body = HttpBody.fromBytes(serializePutVectorsOperationBody(context, input))
        // The JSON Content-Type is added only for a body that is not HttpBody.Empty, and it never
        // overwrites a Content-Type that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
