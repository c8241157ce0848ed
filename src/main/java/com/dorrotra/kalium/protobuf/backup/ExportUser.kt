/*
 * Defines a protobuf message for one exported user: a qualified id, a display name and a handle.
 * Its companion descriptor drives decoding, encoding and merging, and it reuses
 * ExportedQualifiedId's companion for the nested id.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export data class ExportUser(
    val id: ExportedQualifiedId,
    val name: String,
    val handle: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with another message goes through the descriptor's field table via protoMergeImpl.
     */
    override operator fun plus(other: Message?): ExportUser = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<ExportUser> get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<ExportUser> {
        /**
         * Decoding reads fields by number from the descriptor below and keeps any others in
         * unknownFields.
         */
        override fun decodeWith(u: MessageDecoder): ExportUser = decodeWithImpl(u)
        /**
         * Numbers 1 to 3 are the wire contract, so renumbering breaks reading previously exported
         * users.
         */
        override val descriptor: MessageDescriptor<ExportUser> =
            MessageDescriptor(
                "ExportUser",
                ExportUser::class,
                this,
                listOf(
                    FieldDescriptor(ExportUser.Companion::descriptor, "id", 1, FieldDescriptor.Type.Message(ExportedQualifiedId.Companion), ExportUser::id, false, "id"),
                    FieldDescriptor(ExportUser.Companion::descriptor, "name", 2, FieldDescriptor.Type.Primitive.String(true), ExportUser::name, false, "name"),
                    FieldDescriptor(ExportUser.Companion::descriptor, "handle", 3, FieldDescriptor.Type.Primitive.String(true), ExportUser::handle, false, "handle")
                )
            )
    }
}
