/*
 * Reads a MetadataConfiguration from a nested JSON object in a deserializer the caller supplies.
 * It collects the "nonFilterableMetadataKeys" string array and skips other keys. Unlike the
 * top-level body readers, it owns its builder and returns the finished object.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.MetadataConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMetadataConfigurationDocument(deserializer: Deserializer): MetadataConfiguration {
    val builder = MetadataConfiguration.Builder()
    val NONFILTERABLEMETADATAKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("nonFilterableMetadataKeys"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NONFILTERABLEMETADATAKEYS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Null entries in the array are consumed and left out, so ["a", null, "b"] becomes
                // ["a", "b"].
                NONFILTERABLEMETADATAKEYS_DESCRIPTOR.index -> builder.nonFilterableMetadataKeys = buildList {
                    deserializer.deserializeList(NONFILTERABLEMETADATAKEYS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) add(deserializeString()) else deserializeNull()
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the whole object is consumed, including when "nonFilterableMetadataKeys" was
    // absent and the field was never set.
    builder.correctErrors()
    return builder.build()
}
