package aws.sdk.kotlin.services.s3vectors.model

/** A union: the vector's data in its one member form. */
sealed class VectorData {
    data class Float32(val value: List<Float>) : VectorData()
}
