/*
 * Request to write vectors into one index, located by bucket and index name or by ARN. The vectors
 * list itself may be null, while each PutInputVector it holds already has a non-null key.
 */
package aws.sdk.kotlin.services.s3vectors.model

class PutVectorsRequest private constructor(builder: Builder) {
    val vectorBucketName: String? = builder.vectorBucketName
    val indexName: String? = builder.indexName
    val indexArn: String? = builder.indexArn
    val vectors: List<PutInputVector>? = builder.vectors

    class Builder {
        var vectorBucketName: String? = null
        var indexName: String? = null
        var indexArn: String? = null
        var vectors: List<PutInputVector>? = null

        fun build(): PutVectorsRequest = PutVectorsRequest(this)
    }
}
