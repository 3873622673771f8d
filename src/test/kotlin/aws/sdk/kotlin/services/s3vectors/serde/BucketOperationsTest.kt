/*
 * Checks the bucket operations at the serde layer. Each request serializer must produce a POST to
 * a path named after the operation, with a JSON body whose keys appear in alphabetical order. Each
 * reply deserializer is fed a status, a body and headers through the reply helper. Error replies
 * must throw the typed exception named by the X-Amzn-Errortype header, with the message taken from
 * the body.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.ConflictException
import aws.sdk.kotlin.services.s3vectors.model.CreateVectorBucketRequest
import aws.sdk.kotlin.services.s3vectors.model.EncryptionConfiguration
import aws.sdk.kotlin.services.s3vectors.model.GetVectorBucketPolicyRequest
import aws.sdk.kotlin.services.s3vectors.model.GetVectorBucketRequest
import aws.sdk.kotlin.services.s3vectors.model.PutVectorBucketPolicyRequest
import aws.sdk.kotlin.services.s3vectors.model.SseType
import aws.sdk.kotlin.services.s3vectors.model.VectorData
import aws.smithy.kotlin.runtime.content.Document
import aws.smithy.kotlin.runtime.http.HttpMethod
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class BucketOperationsTest {
    @Test
    fun createVectorBucket() {
        val request = CreateVectorBucketRequest.Builder().apply {
            vectorBucketName = "books"
            encryptionConfiguration = EncryptionConfiguration.Builder().apply {
                sseType = SseType.AwsKms
                kmsKeyArn = "arn:key"
            }.build()
        }.build()
        val http = CreateVectorBucketOperationSerializer().serialize(context, request)
        assertEquals(HttpMethod.POST, http.method)
        assertEquals("/CreateVectorBucket", http.url.path.encoded)
        // The lower-case name matches because header lookup ignores case.
        assertEquals("application/json", http.headers["content-type"])
        // SseType.AwsKms is written as its wire value "aws:kms", and the nested object's keys are
        // sorted too.
        assertEquals("""{"encryptionConfiguration":{"kmsKeyArn":"arn:key","sseType":"aws:kms"},"vectorBucketName":"books"}""", http.bodyText())

        // An empty JSON object is a complete success reply for this operation.
        assertNotNull(CreateVectorBucketOperationDeserializer().reply(200, "{}"))
        val ex = assertFailsWith<ConflictException> {
            CreateVectorBucketOperationDeserializer().reply(409, """{"message":"bucket exists"}""", "X-Amzn-Errortype" to "ConflictException")
        }
        assertEquals("bucket exists", ex.message)
    }

    @Test
    fun getVectorBucket() {
        val request = GetVectorBucketRequest.Builder().apply { vectorBucketName = "books" }.build()
        val http = GetVectorBucketOperationSerializer().serialize(context, request)
        assertEquals("/GetVectorBucket", http.url.path.encoded)
        assertEquals("""{"vectorBucketName":"books"}""", http.bodyText())

        // The unknown "extra" key holds an array with a nested object. Its whole value must be
        // skipped, or the keys after it would be misread.
        val bucket = GetVectorBucketOperationDeserializer().reply(200, """{"vectorBucket":{"vectorBucketName":"books",
            "extra":[1,{"a":null}],"vectorBucketArn":"arn:books","creationTime":1700000000.5,
            "encryptionConfiguration":{"sseType":"AES256"}}}""").vectorBucket!!
        assertEquals("books", bucket.vectorBucketName)
        assertEquals("arn:books", bucket.vectorBucketArn)
        assertEquals(Instant.ofEpochSecond(1700000000, 500_000_000), bucket.creationTime)
        // The wire value "AES256" maps to SseType.Aes256, and the absent kmsKeyArn stays null.
        assertEquals(SseType.Aes256, bucket.encryptionConfiguration!!.sseType)
        assertNull(bucket.encryptionConfiguration!!.kmsKeyArn)
    }

    @Test
    fun getVectorBucketPolicy() {
        val request = GetVectorBucketPolicyRequest.Builder().apply { vectorBucketArn = "arn:books" }.build()
        val http = GetVectorBucketPolicyOperationSerializer().serialize(context, request)
        assertEquals("/GetVectorBucketPolicy", http.url.path.encoded)
        assertEquals("""{"vectorBucketArn":"arn:books"}""", http.bodyText())
        // The policy arrives as a JSON string that holds escaped JSON, and it is returned as that
        // text without being parsed.
        assertEquals("""{"Version":"2012"}""", GetVectorBucketPolicyOperationDeserializer().reply(200, """{"policy":"{\"Version\":\"2012\"}"}""").policy)
    }

    @Test
    fun putVectorBucketPolicy() {
        val request = PutVectorBucketPolicyRequest.Builder().apply {
            vectorBucketName = "books"
            policy = "{}"
        }.build()
        val http = PutVectorBucketPolicyOperationSerializer().serialize(context, request)
        assertEquals("/PutVectorBucketPolicy", http.url.path.encoded)
        assertEquals("""{"policy":"{}","vectorBucketName":"books"}""", http.bodyText())
        // The reply helper turns an empty body into HttpBody.Empty, and the success reply still
        // yields a response.
        assertNotNull(PutVectorBucketPolicyOperationDeserializer().reply(200, ""))
    }

    @Test
    fun getVectorsReply() {
        val vectors = GetVectorsOperationDeserializer().reply(200, """{"vectors":[
            {"key":"a","data":{"float32":[1,2.5]},"metadata":{"genre":"jazz","tags":["x"]}},
            null,
            {"data":null}]}""").vectors
        // Three array entries give two vectors: the bare null is dropped, and {"data":null}
        // becomes the second vector.
        assertEquals(2, vectors.size)
        assertEquals("a", vectors[0].key)
        assertEquals(VectorData.Float32(listOf(1f, 2.5f)), vectors[0].data)
        assertEquals(Document(mapOf("genre" to "jazz", "tags" to listOf("x"))), vectors[0].metadata)
        // A reply that leaves out the required key still builds, with the key empty.
        assertEquals("", vectors[1].key)
        // A key whose value is JSON null reads as absent, so data stays null.
        assertNull(vectors[1].data)
    }
}
