/*
 * Builds the HTTP request for GetVectorBucket. It is a POST to the fixed path /GetVectorBucket,
 * and its body is the JSON from serializeGetVectorBucketOperationBody.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetVectorBucketRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetVectorBucketOperationSerializer : HttpSerializer.NonStreaming<GetVectorBucketRequest> {
    override fun serialize(context: ExecutionContext, input: GetVectorBucketRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/GetVectorBucket"
        builder.body = HttpBody.fromBytes(serializeGetVectorBucketOperationBody(context, input))
        // Content-Type is added only for a non-empty body, and setMissing keeps any value already
        // set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
