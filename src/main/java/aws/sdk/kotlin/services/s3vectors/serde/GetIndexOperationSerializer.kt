/*
 * Builds the HTTP request for GetIndex as a POST to a fixed path, with the body from
 * serializeGetIndexOperationBody.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetIndexRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetIndexOperationSerializer : HttpSerializer.NonStreaming<GetIndexRequest> {
    override fun serialize(context: ExecutionContext, input: GetIndexRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/GetIndex"
        builder.body = HttpBody.fromBytes(serializeGetIndexOperationBody(context, input))
        // Content-Type is set only when the body is not HttpBody.Empty, and setMissing keeps any
        // value already on the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
