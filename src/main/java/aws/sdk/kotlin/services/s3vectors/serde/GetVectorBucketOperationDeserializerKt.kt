/*
 * Handles both kinds of GetVectorBucket reply body. throwGetVectorBucketError turns an error reply
 * into a typed exception and throws it. deserializeGetVectorBucketOperationBody reads the
 * vectorBucket struct of a success reply into a response builder.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.GetVectorBucketResponse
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

internal fun throwGetVectorBucketError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The call is rebuilt around a response wrapped with the payload, so each per-code
    // deserializer below receives a call that carries these bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
  
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the body cannot be parsed as a restJson1 error, a generic S3VectorsException wrapping
        // the cause is thrown. It carries response metadata but no error details.
        val e = S3VectorsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }
  
    // The parsed error code picks the deserializer. For example, NotFoundException goes to
    // NotFoundExceptionDeserializer, and any code not listed becomes a plain S3VectorsException
    // with the parsed message.
    val e = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3VectorsException(errorDetails.message)
    }
    
    // Metadata, including the parsed error details, is attached on every path that got past
    // parsing, the unknown-code fallback among them.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    
    throw e
}

internal fun deserializeGetVectorBucketOperationBody(builder: GetVectorBucketResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val VECTORBUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vectorBucket"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VECTORBUCKET_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Only vectorBucket is read into the builder. Other keys are skipped, and the loop
                // ends when findNextFieldIndex returns null.
                VECTORBUCKET_DESCRIPTOR.index -> builder.vectorBucket = deserializeVectorBucketDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
