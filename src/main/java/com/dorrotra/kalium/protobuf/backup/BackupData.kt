/*
 * Defines a pbandk protobuf message that bundles a backup's info with lists of exported
 * conversations, messages and users. The companion's descriptor maps each property to a field
 * number and type, and pbandk reads it to encode and decode. Decoding goes through decodeWith and
 * merging through plus, which hand off to decodeWithImpl and protoMergeImpl. Lists left out
 * default to empty, but info must be supplied.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * @param info: [BackupInfo] of this backup
 * @param conversations: list of [ExportedConversation]
 * @param messages: list of [ExportedMessage]
 * @param users: list of [ExportUser]
 */
@Export
data class BackupData(
    val info: BackupInfo,
    val conversations: List<ExportedConversation> = emptyList(),
    val messages: List<ExportedMessage> = emptyList(),
    val users: List<ExportUser> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with another message is delegated to protoMergeImpl, and the result is typed as
     * BackupData so merges can be chained.
     */
    override operator fun plus(other: Message?): BackupData = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<BackupData> get() = Companion.descriptor
    /**
     * The encoded size comes from the Message default, is computed on first read and then cached,
     * so it assumes the fields do not change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<BackupData> {
        /**
         * pbandk calls this to turn decoded bytes into a BackupData, and the work is done by
         * decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): BackupData = BackupData.decodeWithImpl(u)

        /**
         * Field numbers 1 to 4 are the wire tags, so renumbering or reusing them makes backups
         * already written decode into the wrong fields. Each entry takes this::descriptor as a
         * property reference rather than a value, because descriptor is still being initialised
         * here.
         */
        override val descriptor: MessageDescriptor<BackupData> =
            MessageDescriptor(
                "BackupData", BackupData::class, this, listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "info",
                        number = 1,
                        type = Type.Message(BackupInfo),
                        value = BackupData::info,
                        jsonName = "info"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "conversations",
                        number = 2,
                        type = Type.Repeated<ExportedConversation>(Type.Message(ExportedConversation)),
                        value = BackupData::conversations,
                        jsonName = "conversations"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "messages",
                        number = 3,
                        type = Type.Repeated<ExportedMessage>(Type.Message(ExportedMessage)),
                        value = BackupData::messages,
                        jsonName = "messages"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "users",
                        number = 4,
                        type = Type.Repeated<ExportUser>(Type.Message(ExportUser)),
                        value = BackupData::users,
                        jsonName = "users"
                    )
                )
            )
    }
}
