/*
 * Defines a protobuf message that carries an MLS group info as raw bytes, along with two enum tags
 * for its form and its ratchet tree. The companion's descriptor maps each property to a wire field
 * number and a JSON name. Merging and decoding are handed to pbandk helpers.
 */
package com.dorrotra.kalium.protobuf.mls

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

// An MLS GroupInfo bundled with the types of its group info and ratchet tree.
@Export
data class GroupInfoBundle(
    val groupInfoType: GroupInfoType,
    val ratchetTreeType: RatchetTreeType,
    val groupInfo: ByteArr,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Size is computed once on first read and then reused; every property is a val, so the cached
     * figure keeps matching the message.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Every instance returns the one descriptor held by the companion.
     */
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<GroupInfoBundle> {

        /**
         * Field numbers 1 to 3 are the wire tags, and each value reference is the getter that
         * reads that field for encoding. messageDescriptor takes a property reference rather than
         * the value because descriptor is still being assigned at this point.
         */
        override val descriptor: MessageDescriptor<GroupInfoBundle> = MessageDescriptor(
            fullName = "mls.GroupInfoBundle",
            messageClass = GroupInfoBundle::class,
            messageCompanion = this,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "group_info_type",
                    number = 1,
                    type = FieldDescriptor.Type.Enum(enumCompanion = GroupInfoType, hasPresence = true),
                    jsonName = "groupInfoType",
                    value = GroupInfoBundle::groupInfoType
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "ratchet_tree_type",
                    number = 2,
                    type = FieldDescriptor.Type.Enum(enumCompanion = RatchetTreeType, hasPresence = true),
                    jsonName = "ratchetTreeType",
                    value = GroupInfoBundle::ratchetTreeType
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "group_info",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                    jsonName = "groupInfo",
                    value = GroupInfoBundle::groupInfo
                )
            )
        )

        /**
         * Decoding is delegated to decodeWithImpl with the given decoder.
         */
        override fun decodeWith(u: MessageDecoder) = GroupInfoBundle.decodeWithImpl(u)
    }
}
