/*
 * Lists index summaries. indexes must be non-null at build(), or IllegalArgumentException is
 * thrown. correctErrors replaces a missing list with an empty one, so a reply without indexes
 * still builds.
 */
package aws.sdk.kotlin.services.s3vectors.model

class ListIndexesResponse private constructor(builder: Builder) {
    val indexes: List<IndexSummary> = requireNotNull(builder.indexes) { "A non-null value must be provided for indexes" }

    class Builder {
        var indexes: List<IndexSummary>? = null

        fun build(): ListIndexesResponse = ListIndexesResponse(this)

        internal fun correctErrors(): Builder {
            if (indexes == null) indexes = emptyList()
            return this
        }
    }
}
