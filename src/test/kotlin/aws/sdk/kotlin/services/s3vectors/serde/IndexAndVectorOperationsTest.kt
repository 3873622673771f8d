/*
 * Checks the index and vector operations. Request serializers must write enums by their wire
 * values, numbers unquoted, nested objects and lists, and Document values as plain JSON, all with
 * their keys sorted. Reply deserializers must read indexes, vector lists with float distances and
 * metadata, and map an error header to its exception.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.CreateIndexRequest
import aws.sdk.kotlin.services.s3vectors.model.DataType
import aws.sdk.kotlin.services.s3vectors.model.DistanceMetric
import aws.sdk.kotlin.services.s3vectors.model.GetIndexRequest
import aws.sdk.kotlin.services.s3vectors.model.KmsDisabledException
import aws.sdk.kotlin.services.s3vectors.model.MetadataConfiguration
import aws.sdk.kotlin.services.s3vectors.model.PutInputVector
import aws.sdk.kotlin.services.s3vectors.model.PutVectorsRequest
import aws.sdk.kotlin.services.s3vectors.model.QueryVectorsRequest
import aws.sdk.kotlin.services.s3vectors.model.VectorData
import aws.smithy.kotlin.runtime.content.Document
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class IndexAndVectorOperationsTest {
    @Test
    fun createIndex() {
        val request = CreateIndexRequest.Builder().apply {
            vectorBucketName = "books"
            indexName = "titles"
            dataType = DataType.Float32
            dimension = 3
            distanceMetric = DistanceMetric.Cosine
            metadataConfiguration = MetadataConfiguration.Builder().apply { nonFilterableMetadataKeys = listOf("text") }.build()
        }.build()
        val http = CreateIndexOperationSerializer().serialize(context, request)
        assertEquals("/CreateIndex", http.url.path.encoded)
        // This mixed-case lookup works as well as the lower-case one in the bucket tests, since
        // header names ignore case.
        assertEquals("application/json", http.headers["Content-Type"])
        // Float32 and Cosine appear as "float32" and "cosine", and dimension 3 is written as a
        // number.
        assertEquals("""{"dataType":"float32","dimension":3,"distanceMetric":"cosine","indexName":"titles",""" +
            """"metadataConfiguration":{"nonFilterableMetadataKeys":["text"]},"vectorBucketName":"books"}""", http.bodyText())
    }

    @Test
    fun getIndex() {
        val request = GetIndexRequest.Builder().apply {
            vectorBucketName = "books"
            indexName = "titles"
        }.build()
        val http = GetIndexOperationSerializer().serialize(context, request)
        assertEquals("/GetIndex", http.url.path.encoded)
        assertEquals("""{"indexName":"titles","vectorBucketName":"books"}""", http.bodyText())

        // A whole creationTime of 90 has no fraction, so it gives exactly 90 seconds and 0
        // nanoseconds.
        val index = GetIndexOperationDeserializer().reply(200, """{"index":{"vectorBucketName":"books","indexName":"titles",
            "indexArn":"arn:titles","creationTime":90,"dataType":"float32","dimension":3,"distanceMetric":"dotProduct",
            "metadataConfiguration":{"nonFilterableMetadataKeys":["text","page"]}}}""").index!!
        assertEquals("arn:titles", index.indexArn)
        assertEquals(Instant.ofEpochSecond(90), index.creationTime)
        assertEquals(DataType.Float32, index.dataType)
        assertEquals(3, index.dimension)
        // A value the enum does not know is kept as it came.
        assertEquals("dotProduct", index.distanceMetric.value)
        assertEquals(listOf("text", "page"), index.metadataConfiguration!!.nonFilterableMetadataKeys)
    }

    @Test
    fun listIndexesReply() {
        val indexes = ListIndexesOperationDeserializer().reply(200, """{"nextToken":"t","indexes":[
            {"vectorBucketName":"books","indexName":"a","indexArn":"arn:a","creationTime":1},
            {"vectorBucketName":"books","indexName":"b","indexArn":"arn:b","creationTime":2}]}""").indexes
        // Only the indexes list is asserted here, and its order must follow the array.
        assertEquals(listOf("a", "b"), indexes.map { it.indexName })
        assertEquals(Instant.ofEpochSecond(2), indexes[1].creationTime)
    }

    @Test
    fun putVectors() {
        val request = PutVectorsRequest.Builder().apply {
            vectorBucketName = "books"
            indexName = "titles"
            // The second vector sets only its key, so it is written as {"key":"v2"} with no data
            // or metadata keys.
            vectors = listOf(
                PutInputVector.Builder().apply {
                    key = "v1"
                    data = VectorData.Float32(listOf(0.5f, 1f))
                    // The Document's Int 2020 is written as the number 2020, while the float 1f is
                    // written as 1.0.
                    metadata = Document(mapOf("genre" to "jazz", "year" to 2020))
                }.build(),
                PutInputVector.Builder().apply { key = "v2" }.build(),
            )
        }.build()
        val http = PutVectorsOperationSerializer().serialize(context, request)
        assertEquals("/PutVectors", http.url.path.encoded)
        assertEquals("""{"indexName":"titles","vectorBucketName":"books","vectors":[""" +
            """{"key":"v1","data":{"float32":[0.5,1.0]},"metadata":{"genre":"jazz","year":2020}},{"key":"v2"}]}""", http.bodyText())
    }

    @Test
    fun queryVectors() {
        val request = QueryVectorsRequest.Builder().apply {
            vectorBucketName = "books"
            indexName = "titles"
            topK = 2
            queryVector = VectorData.Float32(listOf(0.25f))
            // The backslash keeps Kotlin from reading $eq as a template, so the map key is the
            // literal "$eq".
            filter = Document(mapOf("genre" to mapOf("\$eq" to "jazz")))
            returnMetadata = true
            returnDistance = true
        }.build()
        val http = QueryVectorsOperationSerializer().serialize(context, request)
        assertEquals("/QueryVectors", http.url.path.encoded)
        // In the raw string, ${'$'} yields a literal dollar sign, which matches the filter key
        // written above.
        assertEquals("""{"filter":{"genre":{"${'$'}eq":"jazz"}},"indexName":"titles","queryVector":{"float32":[0.25]},""" +
            """"returnDistance":true,"returnMetadata":true,"topK":2,"vectorBucketName":"books"}""", http.bodyText())

        val vectors = QueryVectorsOperationDeserializer().reply(200, """{"vectors":[
            {"key":"v1","distance":0.125,"metadata":{"genre":"jazz"}},{"key":"v2","distance":0.5}]}""").vectors
        assertEquals(listOf("v1", "v2"), vectors.map { it.key })
        assertEquals(listOf(0.125f, 0.5f), vectors.map { it.distance })
        assertEquals(Document(mapOf("genre" to "jazz")), vectors[0].metadata)
        // The second vector has no metadata key, so its metadata is null.
        assertNull(vectors[1].metadata)

        assertFailsWith<KmsDisabledException> {
            // The body carries only a message, so the header alone selects KmsDisabledException.
            QueryVectorsOperationDeserializer().reply(400, """{"message":"key disabled"}""", "X-Amzn-Errortype" to "KmsDisabledException")
        }
    }
}
