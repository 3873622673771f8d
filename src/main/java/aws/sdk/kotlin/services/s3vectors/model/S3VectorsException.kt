/*
 * Root of every service error here. Its three constructors pass the message and cause straight to
 * ServiceException.
 */
package aws.sdk.kotlin.services.s3vectors.model

import aws.smithy.kotlin.runtime.ServiceException

open class S3VectorsException : ServiceException {
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
