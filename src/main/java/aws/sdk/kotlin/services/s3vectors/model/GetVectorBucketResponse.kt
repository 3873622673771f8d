/*
 * Wraps an optional VectorBucket. correctErrors does nothing, so an absent bucket stays null.
 */
package aws.sdk.kotlin.services.s3vectors.model

class GetVectorBucketResponse private constructor(builder: Builder) {
    val vectorBucket: VectorBucket? = builder.vectorBucket

    class Builder {
        var vectorBucket: VectorBucket? = null

        fun build(): GetVectorBucketResponse = GetVectorBucketResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
