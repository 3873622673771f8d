/*
 * Maps wire strings to encryption types by exact match. "AES256" gives Aes256 and "aws:kms" gives
 * AwsKms, while anything else is kept in Unknown.
 */
package aws.sdk.kotlin.services.s3vectors.model

sealed class SseType(val value: String) {
    data object Aes256 : SseType("AES256")
    data object AwsKms : SseType("aws:kms")
    data class Unknown(val unknown: String) : SseType(unknown)

    companion object {
        fun fromValue(value: String): SseType = when (value) {
            "AES256" -> Aes256
            "aws:kms" -> AwsKms
            else -> Unknown(value)
        }
    }
}
