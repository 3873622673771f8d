/*
 * Converts wire strings to metrics by exact, case-sensitive match. For example, "cosine" gives
 * Cosine, while "Cosine" gives Unknown("Cosine"). In both cases value returns the original string
 * unchanged.
 */
package aws.sdk.kotlin.services.s3vectors.model

sealed class DistanceMetric(val value: String) {
    data object Euclidean : DistanceMetric("euclidean")
    data object Cosine : DistanceMetric("cosine")
    data class Unknown(val unknown: String) : DistanceMetric(unknown)

    companion object {
        fun fromValue(value: String): DistanceMetric = when (value) {
            "euclidean" -> Euclidean
            "cosine" -> Cosine
            else -> Unknown(value)
        }
    }
}
