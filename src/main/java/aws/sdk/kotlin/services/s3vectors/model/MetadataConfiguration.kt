/*
 * Holds the metadata keys marked non-filterable. The list is required, so build() throws
 * IllegalArgumentException when it is null. correctErrors replaces null with an empty list, which
 * means that after correction an absent list and an empty list look the same.
 */
package aws.sdk.kotlin.services.s3vectors.model

class MetadataConfiguration private constructor(builder: Builder) {
    val nonFilterableMetadataKeys: List<String> = requireNotNull(builder.nonFilterableMetadataKeys) { "A non-null value must be provided for nonFilterableMetadataKeys" }

    class Builder {
        var nonFilterableMetadataKeys: List<String>? = null

        fun build(): MetadataConfiguration = MetadataConfiguration(this)

        internal fun correctErrors(): Builder {
            if (nonFilterableMetadataKeys == null) nonFilterableMetadataKeys = emptyList()
            return this
        }
    }
}
