/*
 * Holds the inputs for a nearest-vector query: the target index, given by bucket and index name or
 * by ARN, plus topK, the query vector, an optional filter document, and flags asking for metadata
 * and distance. Every field is nullable, and build() checks nothing, so a request with no query
 * vector or topK builds without error. The example sets both flags to true so that distance and
 * metadata can be printed.
 */
package aws.sdk.kotlin.services.s3vectors.model

import aws.smithy.kotlin.runtime.content.Document

class QueryVectorsRequest private constructor(builder: Builder) {
    val vectorBucketName: String? = builder.vectorBucketName
    val indexName: String? = builder.indexName
    val indexArn: String? = builder.indexArn
    val topK: Int? = builder.topK
    val queryVector: VectorData? = builder.queryVector
    val filter: Document? = builder.filter
    val returnMetadata: Boolean? = builder.returnMetadata
    val returnDistance: Boolean? = builder.returnDistance

    class Builder {
        var vectorBucketName: String? = null
        var indexName: String? = null
        var indexArn: String? = null
        var topK: Int? = null
        var queryVector: VectorData? = null
        var filter: Document? = null
        var returnMetadata: Boolean? = null
        var returnDistance: Boolean? = null

        fun build(): QueryVectorsRequest = QueryVectorsRequest(this)
    }
}
