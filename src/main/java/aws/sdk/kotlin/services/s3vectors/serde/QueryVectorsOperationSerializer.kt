/*
 * Builds the HTTP request for QueryVectors: a POST to a fixed path whose JSON body comes from
 * serializeQueryVectorsOperationBody.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.QueryVectorsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class QueryVectorsOperationSerializer : HttpSerializer.NonStreaming<QueryVectorsRequest> {
    override fun serialize(context: ExecutionContext, input: QueryVectorsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        // The path carries no request values; every input travels in the body.
        builder.url.path.encoded = "/QueryVectors"
        
            val payload = serializeQueryVectorsOperationBody(context, input)
            builder.body = HttpBody.fromBytes(payload)
            
            // Content-Type is added only for a non-empty body and only if no header of that name
            // is already set.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/json")
            }
        
        return builder
    }
}
