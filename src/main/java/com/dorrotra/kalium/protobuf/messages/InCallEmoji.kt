/*
 * Defines an immutable pbandk protobuf message that carries a map from string keys to int values,
 * encoded on the wire as repeated EmojisEntry sub-messages under field 1. Each class's companion
 * object supplies the descriptor that pbandk's generic encoder and decoder read. decodeWith hands
 * decoding to decodeWithImpl, and plus hands merging to protoMergeImpl. Encoded size is computed
 * once per instance and then cached.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

/**
 * Top-level message whose emojis list keeps entries in list order, so the same key can appear more
 * than once and nothing here collapses duplicates.
 */
@Export
data class InCallEmoji(
    val emojis: List<EmojisEntry> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with other, which may be null, is delegated to protoMergeImpl and yields an
     * InCallEmoji; the properties of this instance are vals and are not changed.
     */
    override operator fun plus(other: Message?): com.dorrotra.kalium.protobuf.messages.InCallEmoji = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<com.dorrotra.kalium.protobuf.messages.InCallEmoji>
        get() = Companion.descriptor
    /**
     * pbandk computes the size from the descriptor on first access and keeps it; this holds
     * because every property is a val, and copy() builds a new instance with its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<com.dorrotra.kalium.protobuf.messages.InCallEmoji> {
        /**
         * Instance with an empty emojis list and no unknown fields, built only on first use.
         */
        val defaultInstance by lazy { com.dorrotra.kalium.protobuf.messages.InCallEmoji() }
        override fun decodeWith(u: MessageDecoder): com.dorrotra.kalium.protobuf.messages.InCallEmoji =
            com.dorrotra.kalium.protobuf.messages.InCallEmoji.decodeWithImpl(u)
        /**
         * Field 1, emojis, is typed as a repeated message of EmojisEntry. The companion descriptor
         * is passed as a property reference because this list is built while that descriptor is
         * still being initialised.
         */
        override val descriptor: MessageDescriptor<com.dorrotra.kalium.protobuf.messages.InCallEmoji> =
            MessageDescriptor(
                "InCallEmoji",
                com.dorrotra.kalium.protobuf.messages.InCallEmoji::class,
                com.dorrotra.kalium.protobuf.messages.InCallEmoji.Companion,
                listOf(
                    FieldDescriptor(
                        com.dorrotra.kalium.protobuf.messages.InCallEmoji.Companion::descriptor,
                        "emojis",
                        1,
                        FieldDescriptor.Type.Repeated<com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry>(
                            FieldDescriptor.Type.Message(
                                com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry.Companion
                            )
                        ),
                        com.dorrotra.kalium.protobuf.messages.InCallEmoji::emojis,
                        jsonName = "emojis"
                    )
                )
            )
    }
    /**
     * One map entry, with key as field 1 and value as field 2, both nullable so an absent field
     * reads as null. Implementing Map.Entry lets callers read entries like pairs from a map.
     */
    data class EmojisEntry(
        override val key: String? = null,
        override val value: Int? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : Message, Map.Entry<String?, Int?> {
        override operator fun plus(other: Message?): com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry =
            protoMergeImpl(other)
        override val descriptor: MessageDescriptor<com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry>
            get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        companion object : Message.Companion<com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry> {
            val defaultInstance by lazy {
                com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry()
            }
            override fun decodeWith(u: MessageDecoder): com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry =
                com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry.decodeWithImpl(u)

            /**
             * The entry's name is qualified with its parent as InCallEmoji.EmojisEntry. The true
             * flag on both primitive types marks them as having presence, which matches the
             * nullable key and value.
             */
            override val descriptor: MessageDescriptor<com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry> =
                MessageDescriptor(
                    "InCallEmoji.EmojisEntry",
                    com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry::class,
                    com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry.Companion,
                    listOf(
                        FieldDescriptor(
                            com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry.Companion::descriptor,
                            "key",
                            1,
                            FieldDescriptor.Type.Primitive.String(true),
                            com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry::key,
                            jsonName = "key"
                        ),
                        FieldDescriptor(
                            com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry.Companion::descriptor,
                            "value",
                            2,
                            FieldDescriptor.Type.Primitive.Int32(true),
                            com.dorrotra.kalium.protobuf.messages.InCallEmoji.EmojisEntry::value,
                            jsonName = "value"
                        )
                    )
                )
        }
    }
}
