/*
 * Describes one query hit. key is required, so build() throws IllegalArgumentException when it is
 * null. correctErrors substitutes an empty string first. distance and metadata stay null when the
 * reply omits them.
 */
package aws.sdk.kotlin.services.s3vectors.model

import aws.smithy.kotlin.runtime.content.Document

class QueryOutputVector private constructor(builder: Builder) {
    val key: String = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    val distance: Float? = builder.distance
    val metadata: Document? = builder.metadata

    class Builder {
        var key: String? = null
        var distance: Float? = null
        var metadata: Document? = null

        fun build(): QueryOutputVector = QueryOutputVector(this)

        internal fun correctErrors(): Builder {
            if (key == null) key = ""
            return this
        }
    }
}
