/*
 * Defines the backup's metadata record as a protobuf message. It records the platform and version
 * that wrote the backup, the exporting user as a nested ExportedQualifiedId, the client, and a
 * creation time. Encoding, decoding and merging all follow the field table in the companion
 * descriptor.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * unknownFields holds fields read from input whose numbers are not in the descriptor, and it is
 * empty for instances built in code.
 */
@Export data class BackupInfo(
    val platform: String,
    val version: String,
    val userId: ExportedQualifiedId,
    val creationTime: Long,
    val clientId: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): BackupInfo = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<BackupInfo> get() = Companion.descriptor
    /**
     * Computed on first use and then cached per instance, which holds only because every property
     * is a val.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<BackupInfo> {
        override fun decodeWith(u: MessageDecoder): BackupInfo = decodeWithImpl(u)
        /**
         * Field numbers 1 to 5 and their types fix the wire layout, so changing either stops
         * existing backups from decoding as before. The last argument is the JSON name, which is
         * why field 4 is creation_time in the schema but creationTime in JSON.
         */
        override val descriptor: MessageDescriptor<BackupInfo> =
            MessageDescriptor(
                "BackupInfo",
                BackupInfo::class,
                this,
                listOf(
                    FieldDescriptor(BackupInfo.Companion::descriptor, "platform", 1, FieldDescriptor.Type.Primitive.String(true), BackupInfo::platform, false, "platform"),
                    FieldDescriptor(BackupInfo.Companion::descriptor, "version", 2, FieldDescriptor.Type.Primitive.String(true), BackupInfo::version, false, "version"),
                    FieldDescriptor(BackupInfo.Companion::descriptor, "userId", 3, FieldDescriptor.Type.Message(ExportedQualifiedId.Companion), BackupInfo::userId, false, "userId"),
                    FieldDescriptor(BackupInfo.Companion::descriptor, "creation_time", 4, FieldDescriptor.Type.Primitive.Int64(true), BackupInfo::creationTime, false, "creationTime"),
                    FieldDescriptor(BackupInfo.Companion::descriptor, "clientId", 5, FieldDescriptor.Type.Primitive.String(true), BackupInfo::clientId, false, "clientId")
                )
            )
    }
}
