/*
 * Runs one QueryVectors exchange by hand, with no network. It builds a request from the
 * command-line arguments, serializes it, and prints the HTTP method, path, Content-Type and body.
 * It then wraps the bytes read from standard input in an HTTP response with the given status and
 * deserializes it. Each returned vector is printed, and a thrown S3VectorsException is caught and
 * its class, code and message printed instead.
 */
package aws.sdk.kotlin.services.s3vectors.example

import aws.sdk.kotlin.services.s3vectors.model.QueryVectorsRequest
import aws.sdk.kotlin.services.s3vectors.model.S3VectorsException
import aws.sdk.kotlin.services.s3vectors.model.VectorData
import aws.sdk.kotlin.services.s3vectors.serde.QueryVectorsOperationDeserializer
import aws.sdk.kotlin.services.s3vectors.serde.QueryVectorsOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Does the runtime's part for one QueryVectors call: prints the request that would be sent, then
 * reads a reply body from standard input and prints what it gives.
 */
fun main(args: Array<String>) {
    // Five arguments are the minimum: bucket, index, topK, status and at least one vector number.
    // With fewer, only the usage line is printed and nothing is serialized or read.
    if (args.size < 5) {
        println("usage: <bucket> <index> <topK> <reply status> <query vector number>...")
        return
    }
    val context = ExecutionContext()
    val request = QueryVectorsRequest.Builder().apply {
        vectorBucketName = args[0]
        indexName = args[1]
        // toInt throws NumberFormatException on non-integer text, and so does the status
        // conversion below.
        topK = args[2].toInt()
        // Every argument from the fifth onward becomes one float, so "b i 3 200 0.1 0.2" gives the
        // query vector [0.1, 0.2].
        queryVector = VectorData.Float32(args.drop(4).map { it.toFloat() })
        returnMetadata = true
        returnDistance = true
    }.build()
    val http = QueryVectorsOperationSerializer().serialize(context, request)
    println("${http.method} ${http.url.path.encoded}")
    println("Content-Type: ${http.headers["Content-Type"]}")
    // If readAll returns null, the !! throws before standard input is read.
    println(String(http.body.readAll()!!))

    // Blocks until standard input is closed and keeps every byte as the reply body.
    val payload = System.`in`.readBytes()
    // The response has no headers, and its status comes from the fourth argument. The same bytes
    // serve as both the body and the payload passed below.
    val call = HttpCall(HttpResponse(HttpStatusCode(args[3].toInt()), Headers(), HttpBody.fromBytes(payload)))
    try {
        for (vector in QueryVectorsOperationDeserializer().deserialize(context, call, payload).vectors) {
            println("${vector.key} distance=${vector.distance} metadata=${vector.metadata?.value}")
        }
    } catch (ex: S3VectorsException) {
        println("${ex::class.simpleName} ${ex.errorCode}: ${ex.message}")
    }
}
