/*
 * Builds the HTTP request for PutVectorBucketPolicy as a POST to a fixed path. Its JSON body comes
 * from serializePutVectorBucketPolicyOperationBody. No request field goes into the path, query or
 * headers.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.PutVectorBucketPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutVectorBucketPolicyOperationSerializer : HttpSerializer.NonStreaming<PutVectorBucketPolicyRequest> {
    public override fun serialize(context: ExecutionContext, input: PutVectorBucketPolicyRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url.path.encoded = "/PutVectorBucketPolicy"
        val payload = serializePutVectorBucketPolicyOperationBody(context, input)
        body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type set earlier, and the check skips the header entirely
        // for an empty body.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/json")
    }
}
