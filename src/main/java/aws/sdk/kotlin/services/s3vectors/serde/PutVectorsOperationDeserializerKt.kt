package aws.sdk.kotlin.services.s3vectors.serde

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * PutVectors maps the same error codes as QueryVectors.
 */
internal fun throwPutVectorsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwQueryVectorsError(context, call, payload)
