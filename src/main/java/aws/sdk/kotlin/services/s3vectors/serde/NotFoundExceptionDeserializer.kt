package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.NotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the exception only from the JSON body. The response headers supply nothing for this
 * shape.
 */
internal class NotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<NotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): NotFoundException {
        val builder = NotFoundException.Builder()
        // Pass 1: deserialize body (if present) into shape-specific properties
        if (payload != null) {
            // With no body, message stays unset, but the exception is still built and returned.
            deserializeNotFoundExceptionError(builder, payload)
        }
        // Pass 2: override properties by deserializing header bindings
        // no header bindings
        builder.correctErrors()
        return builder.build()
    }
}
