/*
 * Turns a CreateIndexRequest into an HTTP POST to /CreateIndex whose body is a JSON object. The
 * serializer class fixes the method and path, then calls serializeCreateIndexOperationBody for the
 * body bytes. That function builds field descriptors, registers them in an object descriptor and
 * writes each non-null request property under its JSON name.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.CreateIndexRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CreateIndexOperationSerializer : HttpSerializer.NonStreaming<CreateIndexRequest> {
    override fun serialize(context: ExecutionContext, input: CreateIndexRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is assigned as already-encoded text, so it is used exactly as written.
        builder.url.path.encoded = "/CreateIndex"
        builder.body = HttpBody.fromBytes(serializeCreateIndexOperationBody(context, input))
        // The JSON Content-Type header is attached only when the body is not HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Returns the JSON bytes for the request body; context is passed in but not read here.
 */
internal fun serializeCreateIndexOperationBody(context: ExecutionContext, input: CreateIndexRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // The descriptors are locals, so each call creates them anew. The struct block below writes
    // with these same instances, which pair each value with its JSON name and serial kind.
    val DATATYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("dataType"))
    val DIMENSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("dimension"))
    val DISTANCEMETRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("distanceMetric"))
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("indexName"))
    val METADATACONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metadataConfiguration"))
    val VECTORBUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketArn"))
    val VECTORBUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATATYPE_DESCRIPTOR)
        field(DIMENSION_DESCRIPTOR)
        field(DISTANCEMETRIC_DESCRIPTOR)
        field(INDEXNAME_DESCRIPTOR)
        field(METADATACONFIGURATION_DESCRIPTOR)
        field(VECTORBUCKETARN_DESCRIPTOR)
        field(VECTORBUCKETNAME_DESCRIPTOR)
    }

    // Null properties are skipped, so they are left out of the JSON rather than written as null.
    // For example, a request with only indexName "idx" and dimension 128 set gives
    // {"dimension":128,"indexName":"idx"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Enum properties are written through their value property, not the enum object itself.
        if (input.dataType != null) { field(DATATYPE_DESCRIPTOR, input.dataType.value) }
        if (input.dimension != null) { field(DIMENSION_DESCRIPTOR, input.dimension) }
        if (input.distanceMetric != null) { field(DISTANCEMETRIC_DESCRIPTOR, input.distanceMetric.value) }
        if (input.indexName != null) { field(INDEXNAME_DESCRIPTOR, input.indexName) }
        // The nested metadata configuration is written by serializeMetadataConfigurationDocument,
        // which is passed as a function reference.
        if (input.metadataConfiguration != null) { field(METADATACONFIGURATION_DESCRIPTOR, input.metadataConfiguration, ::serializeMetadataConfigurationDocument) }
        if (input.vectorBucketArn != null) { field(VECTORBUCKETARN_DESCRIPTOR, input.vectorBucketArn) }
        if (input.vectorBucketName != null) { field(VECTORBUCKETNAME_DESCRIPTOR, input.vectorBucketName) }
    }

    return serializer.toByteArray()
}
