/*
 * Holds the two helpers behind the policy deserializer: one turns a failed response into a typed
 * exception, the other copies a JSON success body into the response builder. The error path parses
 * the restJson1 error code and message, picks a modeled exception by code, attaches metadata from
 * the response and throws. The body reader walks one JSON object and keeps only its "policy"
 * string.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetVectorBucketPolicyResponse
import aws.sdk.kotlin.services.s3vectors.model.S3VectorsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Always ends by throwing, so callers can treat a call to it as terminal.
 */
internal fun throwGetVectorBucketPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the payload that was already read as its response, and that copy is
    // what the modeled deserializers and the metadata step receive.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (e: Exception) {
            // When the error body cannot be parsed, a generic exception with the parse failure as
            // its cause is thrown, with null error details.
            val ex = S3VectorsException("Failed to parse response as 'restJson1' error", e)
            setAseErrorMetadata(ex, wrappedCall.response, null)
            throw ex
        }
    // Map the error code to its modeled exception, falling back to the generic service exception
    val ex = when(errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3VectorsException(errorDetails.message)
    }
    // Any code not matched above yields the generic exception built from the parsed message, which
    // still gets the same metadata.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetVectorBucketPolicyOperationBody(builder: GetVectorBucketPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call, and the policy field index comes from its
    // position in OBJ_DESCRIPTOR.
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                // Fields are read until findNextFieldIndex returns null, and unknown keys are
                // skipped, so {"policy":"p","x":1} sets policy to "p" and ignores x. A repeated
                // policy key overwrites the earlier value.
                loop@ while (true) {
                    when (findNextFieldIndex()) {
                        POLICY_DESCRIPTOR.index -> builder.policy = deserializeString()
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
}
