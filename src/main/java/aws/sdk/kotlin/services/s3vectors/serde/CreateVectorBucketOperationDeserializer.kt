/*
 * Turns the HTTP result of CreateVectorBucket into a CreateVectorBucketResponse or a thrown
 * exception. deserialize checks the status first. A non-success status hands control to
 * throwCreateVectorBucketError, which parses the restJson1 error, picks a typed exception by error
 * code and attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.CreateVectorBucketResponse
import aws.sdk.kotlin.services.s3vectors.model.S3VectorsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for CreateVectorBucket operation.
 */
internal class CreateVectorBucketOperationDeserializer : HttpDeserializer.NonStreaming<CreateVectorBucketResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateVectorBucketResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwCreateVectorBucketError(context, call, payload)
        }

        // On success the payload is not read; the response comes from an empty builder after
        // correctErrors.
        val builder = CreateVectorBucketResponse.Builder()
        builder.correctErrors()

        return builder.build()
    }
}

/**
 * The return type is Nothing because every path ends in a throw.
 */
private fun throwCreateVectorBucketError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error deserializers and the metadata step get a copy of the call whose response carries
    // the payload bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // payload body is not a valid error
        val err = S3VectorsException("Failed to parse response as 'restJson1' error", ex)
        // When the body is not a parseable error, no error details exist, so only response
        // metadata is attached.
        err.setAseErrorMetadata(wrappedCall.response)
        throw err
    }

    // Known codes map to typed exceptions. Any other code, for example "Foo", becomes a plain
    // S3VectorsException with the parsed message.
    val err = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3VectorsException(errorDetails.message)
    }
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}
