/*
 * Reads one JSON object describing a vector index into an Index model. Each key is matched against
 * a table of field descriptors, and the decoded value is written into an Index.Builder. The
 * descriptors are rebuilt on every call and registered on one object descriptor, and the struct
 * reader reports which registered field the next key matches so the loop can dispatch on it. The
 * nested metadataConfiguration object is handed to its own deserializer on the same stream.
 */
package aws.sdk.kotlin.services.s3vectors.serde

import aws.sdk.kotlin.services.s3vectors.model.DataType
import aws.sdk.kotlin.services.s3vectors.model.DistanceMetric
import aws.sdk.kotlin.services.s3vectors.model.Index
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeIndexDocument(deserializer: Deserializer): Index {
    val builder = Index.Builder()
    // Each descriptor pairs a JSON key with the kind of value expected, and the index it gets when
    // registered below is what findNextFieldIndex returns for that key.
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val DATATYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("dataType"))
    val DIMENSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("dimension"))
    val DISTANCEMETRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("distanceMetric"))
    val INDEXARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("indexArn"))
    val INDEXNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("indexName"))
    val METADATACONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metadataConfiguration"))
    val VECTORBUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vectorBucketName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONTIME_DESCRIPTOR)
        field(DATATYPE_DESCRIPTOR)
        field(DIMENSION_DESCRIPTOR)
        field(DISTANCEMETRIC_DESCRIPTOR)
        field(INDEXARN_DESCRIPTOR)
        field(INDEXNAME_DESCRIPTOR)
        field(METADATACONFIGURATION_DESCRIPTOR)
        field(VECTORBUCKETNAME_DESCRIPTOR)
    }
    // Keys may arrive in any order, and unknown keys are skipped instead of failing the parse. A
    // key that appears twice keeps its last value, because each match simply reassigns the builder
    // field.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is a JSON number of seconds since the Unix epoch, so 90 becomes an
                // Instant 90 seconds after the epoch.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DATATYPE_DESCRIPTOR.index -> builder.dataType = DataType.fromValue(deserializeString())
                DIMENSION_DESCRIPTOR.index -> builder.dimension = deserializeInt()
                DISTANCEMETRIC_DESCRIPTOR.index -> builder.distanceMetric = DistanceMetric.fromValue(deserializeString())
                INDEXARN_DESCRIPTOR.index -> builder.indexArn = deserializeString()
                INDEXNAME_DESCRIPTOR.index -> builder.indexName = deserializeString()
                // This passes the outer deserializer, so the nested object is consumed from the
                // current position before the loop looks for the next key.
                METADATACONFIGURATION_DESCRIPTOR.index -> builder.metadataConfiguration = deserializeMetadataConfigurationDocument(deserializer)
                VECTORBUCKETNAME_DESCRIPTOR.index -> builder.vectorBucketName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the loop ends, so it sees every field the body set before build creates
    // the Index.
    builder.correctErrors()
    return builder.build()
}
