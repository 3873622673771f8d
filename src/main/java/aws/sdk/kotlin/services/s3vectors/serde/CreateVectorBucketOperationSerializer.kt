/*
 * Turns a CreateVectorBucketRequest into an HTTP POST to /CreateVectorBucket with a JSON body. The
 * class sets the method and path and takes the body bytes from
 * serializeCreateVectorBucketOperationBody. It adds a JSON Content-Type only when the body is not
 * empty.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.CreateVectorBucketRequest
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

/**
 * Serializer for CreateVectorBucket operation.
 */
internal class CreateVectorBucketOperationSerializer : HttpSerializer.NonStreaming<CreateVectorBucketRequest> {
    override fun serialize(context: ExecutionContext, input: CreateVectorBucketRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/CreateVectorBucket"
        // The body is serialized first and then wrapped as a byte body; context is passed along
        // but not read.
        val payload = serializeCreateVectorBucketOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

/**
 * Writes the two request properties under their JSON names, leaving out any that are null.
 */
private fun serializeCreateVectorBucketOperationBody(context: ExecutionContext, input: CreateVectorBucketRequest): ByteArray {
    val serializer = JsonSerializer()
    
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("encryptionConfiguration"))
    val VECTORBUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(VECTORBUCKETNAME_DESCRIPTOR)
    }

    // With only vectorBucketName "b" set, the output is {"vectorBucketName":"b"}; with both
    // properties null, the object has no members.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The encryption configuration is nested via serializeEncryptionConfigurationDocument,
        // which is passed as a function reference.
        if (input.encryptionConfiguration != null) { field(ENCRYPTIONCONFIGURATION_DESCRIPTOR, input.encryptionConfiguration, ::serializeEncryptionConfigurationDocument) }
        if (input.vectorBucketName != null) { field(VECTORBUCKETNAME_DESCRIPTOR, input.vectorBucketName) }
    }

    return serializer.toByteArray()
}
