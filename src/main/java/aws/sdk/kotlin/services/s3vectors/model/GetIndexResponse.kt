/*
 * Wraps an optional Index. correctErrors does nothing, so a missing index stays null after
 * build().
 */
package aws.sdk.kotlin.services.s3vectors.model

class GetIndexResponse private constructor(builder: Builder) {
    val index: Index? = builder.index

    class Builder {
        var index: Index? = null

        fun build(): GetIndexResponse = GetIndexResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
