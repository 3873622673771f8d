// Stand-in for the runtime that the imports name: a small working replacement, written from its callers.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.content.Document
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonToken
import java.math.BigDecimal

/** Reads JSON through a Jackson streaming parser. Keys whose value is null are passed over as absent. */
class JsonDeserializer(payload: ByteArray) : Deserializer, ElementIterator {
    private val parser = jsonMapper.createParser(payload)

    // True when the parser already stands on the token that the next read takes.
    private var pending = false

    private fun next(): JsonToken? = if (pending) parser.currentToken().also { pending = false } else parser.nextToken()

    private fun expect(token: JsonToken) {
        val found = next()
        check(found == token) { "expected $token, found $found" }
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        expect(JsonToken.START_OBJECT)
        return Fields(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    private inner class Fields(private val descriptor: SdkObjectDescriptor) : FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {
        override fun findNextFieldIndex(): Int? {
            while (next() == JsonToken.FIELD_NAME) {
                val name = parser.currentName()
                if (next() == JsonToken.VALUE_NULL) continue
                pending = true
                return descriptor.fields.find { it.serialName == name }?.index ?: descriptor.fields.size
            }
            return null
        }

        override fun skipValue() {
            next()
            parser.skipChildren()
        }
    }

    override fun hasNextElement(): Boolean {
        if (next() == JsonToken.END_ARRAY) return false
        pending = true
        return true
    }

    override fun nextHasValue(): Boolean = parser.currentToken() != JsonToken.VALUE_NULL

    override fun deserializeNull() = expect(JsonToken.VALUE_NULL)

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        next()
        return parser.intValue
    }

    override fun deserializeFloat(): Float {
        next()
        return parser.floatValue
    }

    override fun deserializeInstant(format: TimestampFormat): Instant {
        next()
        val seconds = parser.decimalValue
        // This stub ignores format and always reads a number of epoch seconds, while the runtime's
        // JSON deserializer parses the value by the given format. The fraction becomes
        // nanoseconds, so 1700000000.5 gives 1700000000 seconds and 500000000 nanoseconds.
        return Instant.ofEpochSecond(seconds.toLong(), seconds.remainder(BigDecimal.ONE).movePointRight(9).toLong())
    }

    override fun deserializeDocument(): Document {
        next()
        return Document(jsonMapper.readValue(parser, Any::class.java))
    }
}
