/*
 * Describes one vector to write. key must be set before build(), or IllegalArgumentException is
 * thrown. This builder has no correctErrors, so nothing fills a missing key. data and metadata may
 * be null.
 */
package aws.sdk.kotlin.services.s3vectors.model

import aws.smithy.kotlin.runtime.content.Document

class PutInputVector private constructor(builder: Builder) {
    val key: String = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    val data: VectorData? = builder.data
    val metadata: Document? = builder.metadata

    class Builder {
        var key: String? = null
        var data: VectorData? = null
        var metadata: Document? = null

        fun build(): PutInputVector = PutInputVector(this)
    }
}
