/*
 * Turns a QueryVectors HTTP response into either a thrown S3VectorsException or values on a
 * QueryVectorsResponse builder. On failure, throwQueryVectorsError reads the restJson1 error code
 * from the headers and body, picks the matching per-code exception deserializer, attaches error
 * metadata and throws. On success, deserializeQueryVectorsOperationBody walks the JSON object and
 * fills only the vectors list, element by element.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.QueryVectorsResponse
import aws.sdk.kotlin.services.s3vectors.model.S3VectorsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwQueryVectorsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is wrapped with the already-read payload and the call copied around it, so the
    // per-code deserializers receive a call whose response carries those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the body cannot be parsed as an error at all, a generic exception is thrown with the
        // parse failure as cause and null error details, so callers still get an
        // S3VectorsException.
        throw S3VectorsException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(wrappedCall.response, null) }
    }

    // An unknown or missing code falls to the else branch, a plain S3VectorsException with only
    // the parsed message; e.g. code "ValidationException" builds a ValidationException from the
    // same payload.
    val ex: S3VectorsException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsInvalidKeyUsageException" -> KmsInvalidKeyUsageExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsNotFoundException" -> KmsNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsInvalidStateException" -> KmsInvalidStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KmsDisabledException" -> KmsDisabledExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3VectorsException(errorDetails.message)
    }
    
    // Metadata from the parsed error details is set on every branch's exception, including those
    // built by a specific deserializer, just before the throw.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Only builder.vectors is filled; any other key in the response JSON is skipped.
 */
internal fun deserializeQueryVectorsOperationBody(builder: QueryVectorsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built on each call, and "vectors" is the exact JSON key that is matched.
    val VECTORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("vectors"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VECTORS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            while(true) {

                // findNextFieldIndex returns null at the end of the object, the loop's only exit;
                // unmatched keys are consumed with skipValue so the reader stays aligned.
                when (findNextFieldIndex()) {
                    // The list is assigned even when the array is empty, while a missing "vectors"
                    // key leaves the builder value as it was.
                    VECTORS_DESCRIPTOR.index -> builder.vectors = buildList {
                    deserializer.deserializeList(VECTORS_DESCRIPTOR) {
                    while (hasNextElement()) {
                    // A JSON null element is consumed and dropped, so the list can be shorter than
                    // the array; e.g. [v1, null, v2] yields two entries.
                    if (nextHasValue()) {
                    add(deserializeQueryOutputVectorDocument(deserializer))
                    } else { deserializeNull() }
                    }
                    }
                    }
                    null -> break
                    else -> skipValue()
                }
            }
        }
    
}
