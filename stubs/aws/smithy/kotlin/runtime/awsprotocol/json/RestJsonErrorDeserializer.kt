// Stand-in for the runtime that the imports name: a small working replacement, written from its callers.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.json.jsonMapper
import com.fasterxml.jackson.databind.JsonNode

/** Reads a restJson1 error reply: its code, message and request id. A body that is not JSON throws. */
object RestJsonErrorDeserializer {
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.takeIf { it.isNotEmpty() }?.let { jsonMapper.readTree(it) }
        val code = headers["X-Amzn-Errortype"] ?: body.text("code") ?: body.text("__type")
        val message = body.text("message") ?: body.text("Message")
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), message, headers["X-Amzn-Requestid"])
    }

    private fun JsonNode?.text(name: String): String? = this?.get(name)?.takeIf { it.isTextual }?.asText()
}
