/*
 * Writes a MetadataConfiguration as a JSON object holding one "nonFilterableMetadataKeys" string
 * array, inside a larger body built by the same serializer.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.MetadataConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMetadataConfigurationDocument(serializer: Serializer, input: MetadataConfiguration) {
    val NONFILTERABLEMETADATAKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("nonFilterableMetadataKeys"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NONFILTERABLEMETADATAKEYS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The field is written with no null check, so the array appears even when it is empty, for
        // example {"nonFilterableMetadataKeys":[]}.
        listField(NONFILTERABLEMETADATAKEYS_DESCRIPTOR) {
            for (el0 in input.nonFilterableMetadataKeys) serializeString(el0)
        }
    }
}
