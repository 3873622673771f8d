/*
 * Lists the vectors returned by a get. vectors must be non-null at build() or
 * IllegalArgumentException is thrown. correctErrors turns a missing list into an empty one, so no
 * vectors found still builds.
 */
package aws.sdk.kotlin.services.s3vectors.model

class GetVectorsResponse private constructor(builder: Builder) {
    val vectors: List<GetOutputVector> = requireNotNull(builder.vectors) { "A non-null value must be provided for vectors" }

    class Builder {
        var vectors: List<GetOutputVector>? = null

        fun build(): GetVectorsResponse = GetVectorsResponse(this)

        internal fun correctErrors(): Builder {
            if (vectors == null) vectors = emptyList()
            return this
        }
    }
}
