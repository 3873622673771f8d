/*
 * Shares three test helpers: one execution context, a way to feed a deserializer a fake reply, and
 * a way to read a built request body as text.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * One empty context is passed to every serializer and deserializer in the tests.
 */
val context = ExecutionContext()

/** Hands a reply to a deserializer as the runtime does: the call and the body's bytes. */
fun <T> HttpDeserializer.NonStreaming<T>.reply(status: Int, body: String, vararg headers: Pair<String, String>): T {
    val payload = body.toByteArray()
    val call = HttpCall(HttpResponse(HttpStatusCode(status), Headers(*headers), HttpBody.fromBytes(payload)))
    return deserialize(context, call, payload)
}

/**
 * Decodes the body as UTF-8. A request with no body holds HttpBody.Empty, whose readAll gives
 * null, so the !! throws.
 */
fun HttpRequestBuilder.bodyText(): String = String(body.readAll()!!)
