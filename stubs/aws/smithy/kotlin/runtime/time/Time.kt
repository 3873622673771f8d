// Stand-in for the runtime that the imports name: a small working replacement, written from its callers.
package aws.smithy.kotlin.runtime.time

typealias Instant = java.time.Instant

enum class TimestampFormat { EPOCH_SECONDS }
