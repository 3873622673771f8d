/*
 * Lists query hits. vectors is required at build(), or IllegalArgumentException is thrown.
 * correctErrors makes a missing list empty, so a reply with no matches still builds.
 */
package aws.sdk.kotlin.services.s3vectors.model

class QueryVectorsResponse private constructor(builder: Builder) {
    val vectors: List<QueryOutputVector> = requireNotNull(builder.vectors) { "A non-null value must be provided for vectors" }

    class Builder {
        var vectors: List<QueryOutputVector>? = null

        fun build(): QueryVectorsResponse = QueryVectorsResponse(this)

        internal fun correctErrors(): Builder {
            if (vectors == null) vectors = emptyList()
            return this
        }
    }
}
