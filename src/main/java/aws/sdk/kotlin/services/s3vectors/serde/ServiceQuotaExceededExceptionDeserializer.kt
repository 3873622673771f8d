/*
 * Builds a ServiceQuotaExceededException from an error response body; throwQueryVectorsError uses
 * it when the error code matches.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ServiceQuotaExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceQuotaExceededException> {

    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()

        // With no payload the builder stays unfilled, and correctErrors runs before build in both
        // cases.
        if (payload != null) {
            deserializeServiceQuotaExceededExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
