// Stand-in for the runtime that the imports name: a small working replacement, written from its callers.
package aws.smithy.kotlin.runtime.content

/** A JSON value: a Map<String, Any?>, a List, a String, a Number or a Boolean, nested freely. */
data class Document(val value: Any)
