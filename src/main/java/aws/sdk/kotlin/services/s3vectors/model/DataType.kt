/*
 * Maps a wire string to a data type. Only the exact "float32" becomes Float32, and any other
 * string is kept verbatim in Unknown.
 */
package aws.sdk.kotlin.services.s3vectors.model

sealed class DataType(val value: String) {
    data object Float32 : DataType("float32")
    data class Unknown(val unknown: String) : DataType(unknown)

    companion object {
        fun fromValue(value: String): DataType = when (value) {
            "float32" -> Float32
            else -> Unknown(value)
        }
    }
}
