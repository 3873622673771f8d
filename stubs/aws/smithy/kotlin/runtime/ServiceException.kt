// Stand-in for the runtime that the imports name: a small working replacement, written from its callers.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

/** Base of the service's exceptions: holds the error record that the error mapping sets. */
open class ServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorCode: String? = null
        internal set
    var errorMessage: String? = null
        internal set
    var requestId: String? = null
        internal set
    var response: HttpResponse? = null
        internal set
}
