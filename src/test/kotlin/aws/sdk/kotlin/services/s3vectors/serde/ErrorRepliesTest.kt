/*
 * Checks how error replies become exceptions. The code is taken from the X-Amzn-Errortype header
 * before the body's "code" or "__type", and it is cut to the part between "#" and ":". That code
 * picks the typed exception. An unknown code, or a body that is not JSON, gives the base
 * S3VectorsException.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.NotFoundException
import aws.sdk.kotlin.services.s3vectors.model.S3VectorsException
import aws.sdk.kotlin.services.s3vectors.model.ValidationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class ErrorRepliesTest {
    @Test
    fun codeFromHeaderWithRecordOnException() {
        val ex = assertFailsWith<ValidationException> {
            // The header wins over the body's "code", so ValidationException is thrown although
            // the body names ConflictException.
            GetVectorBucketPolicyOperationDeserializer().reply(400, """{"message":"bad name","code":"ConflictException"}""",
                "x-amzn-errortype" to "ValidationException", "X-Amzn-Requestid" to "req-1")
        }
        assertEquals("bad name", ex.message)
        assertEquals("ValidationException", ex.errorCode)
        assertEquals("bad name", ex.errorMessage)
        assertEquals("req-1", ex.requestId)
        assertEquals(400, ex.response!!.status.value)
    }

    @Test
    fun codeFromBodyLosesNamespaceAndSuffix() {
        val ex = assertFailsWith<NotFoundException> {
            GetVectorBucketOperationDeserializer().reply(404, """{"__type":"com.example#NotFoundException:http://doc","message":"no bucket"}""")
        }
        assertEquals("NotFoundException", ex.errorCode)
        assertEquals("no bucket", ex.message)
    }

    @Test
    fun unknownCodeGivesServiceExceptionWithMessage() {
        val ex = assertFailsWith<S3VectorsException> {
            // With no "message" key, the capitalized "Message" supplies the text.
            PutVectorBucketPolicyOperationDeserializer().reply(500, """{"code":"Throttled","Message":"slow down"}""")
        }
        assertEquals(S3VectorsException::class, ex::class)
        assertEquals("slow down", ex.message)
        assertEquals("Throttled", ex.errorCode)
    }

    @Test
    fun bodyThatIsNotJsonGivesServiceExceptionWithCause() {
        val ex = assertFailsWith<S3VectorsException> {
            // Parsing fails on the HTML body, and that failure is kept as the cause.
            CreateVectorBucketOperationDeserializer().reply(502, "<html>Bad Gateway</html>")
        }
        assertEquals(S3VectorsException::class, ex::class)
        assertNotNull(ex.cause)
        assertEquals(502, ex.response!!.status.value)
    }
}
