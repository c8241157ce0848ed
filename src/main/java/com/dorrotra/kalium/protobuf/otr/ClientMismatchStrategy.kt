/*
 * Kotlin message classes for the protobuf type proteus.ClientMismatchStrategy and its four nested
 * messages, built on pbandk. The outer message declares no fields, ReportAll and IgnoreAll are
 * empty as well, and ReportOnly and IgnoreOnly each hold one repeated list of QualifiedUserId
 * under field number 1. Each class is an immutable data class paired with a companion whose
 * MessageDescriptor lists its fields. Decoding goes through decodeWithImpl and merging through
 * protoMergeImpl, while field numbers the descriptor does not list are kept in unknownFields.
 */
package com.dorrotra.kalium.protobuf.otr

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The outer message has no fields of its own and serves as a namespace for the nested strategy
 * types, so a decoded instance can only carry unknownFields.
 */
@Export
data class ClientMismatchStrategy(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
): Message {
    /**
     * The operator form lets two messages of this type be combined as a + b, with the merge itself
     * done by protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<ClientMismatchStrategy> get() = Companion.descriptor
    /**
     * The size is computed on first read and then cached, which holds because every property is a
     * val, so the encoded size cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * An empty marker message whose meaning comes only from which nested type is used, so its
     * descriptor lists no fields.
     */
    data class ReportAll(
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ): Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<ReportAll> get() = Companion.descriptor
        companion object: Message.Companion<ReportAll> {
            /**
             * The default instance is created on first access and then shared, and because it is
             * immutable one instance can serve every caller.
             */
            val defaultInstance by lazy { ReportAll() }
            /**
             * fullName is the dotted protobuf name: the package proteus, then the outer message
             * name, then the inner one.
             */
            override val descriptor: MessageDescriptor<ReportAll> = MessageDescriptor(
                fullName = "proteus.ClientMismatchStrategy.ReportAll",
                messageClass = ReportAll::class,
                messageCompanion = this,
                fields = listOf()
            )
            override fun decodeWith(u: MessageDecoder): ReportAll = decodeWithImpl(u)
        }
    }

    /**
     * IgnoreAll has the same empty shape as ReportAll, and only its type and fullName tell the two
     * apart.
     */
    data class IgnoreAll(
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ): Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<IgnoreAll> get() = Companion.descriptor
        companion object: Message.Companion<IgnoreAll> {
            val defaultInstance by lazy { IgnoreAll() }
            override val descriptor: MessageDescriptor<IgnoreAll> = MessageDescriptor(
                fullName = "proteus.ClientMismatchStrategy.IgnoreAll",
                messageClass = IgnoreAll::class,
                messageCompanion = this,
                fields = listOf()
            )
            override fun decodeWith(u: MessageDecoder): IgnoreAll = decodeWithImpl(u)
        }
    }

    /**
     * An empty userIds list, the default, writes nothing for field 1, so on the wire it looks the
     * same as a message with the field left out.
     */
    data class ReportOnly(
        val userIds: List<QualifiedUserId> = emptyList(),
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ): Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<ReportOnly> get() = Companion.descriptor
        companion object: Message.Companion<ReportOnly> {
            val defaultInstance by lazy { ReportOnly() }
            /**
             * messageDescriptor is passed as the property reference this::descriptor rather than
             * as a value, because descriptor is still being initialized while this field list is
             * built.
             */
            override val descriptor: MessageDescriptor<ReportOnly> = MessageDescriptor(
                fullName = "proteus.ClientMismatchStrategy.ReportOnly",
                messageClass = ReportOnly::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "user_ids",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<QualifiedUserId>(valueType = FieldDescriptor.Type.Message(QualifiedUserId)),
                        jsonName = "userIds", value = ReportOnly::userIds
                    )
                )
            )
            override fun decodeWith(u: MessageDecoder): ReportOnly = decodeWithImpl(u)
        }
    }

    /**
     * IgnoreOnly uses the same field name, number and type as ReportOnly, so the bytes of one
     * decode as the other and only the message type chosen tells them apart.
     */
    data class IgnoreOnly(
        val userIds: List<QualifiedUserId> = emptyList(),
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ): Message {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val protoSize by lazy { super.protoSize }
        override val descriptor: MessageDescriptor<IgnoreOnly> get() = Companion.descriptor
        companion object: Message.Companion<IgnoreOnly> {
            val defaultInstance by lazy { IgnoreOnly() }
            override val descriptor: MessageDescriptor<IgnoreOnly> = MessageDescriptor(
                fullName = "proteus.ClientMismatchStrategy.IgnoreOnly",
                messageClass = IgnoreOnly::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "user_ids",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<QualifiedUserId>(valueType = FieldDescriptor.Type.Message(QualifiedUserId)),
                        jsonName = "userIds", value = IgnoreOnly::userIds
                    )
                )
            )
            override fun decodeWith(u: MessageDecoder): IgnoreOnly = decodeWithImpl(u)
        }
    }

    companion object: Message.Companion<ClientMismatchStrategy> {
        val defaultInstance by lazy { ClientMismatchStrategy() }
        override val descriptor: MessageDescriptor<ClientMismatchStrategy> = MessageDescriptor(
            fullName = "proteus.ClientMismatchStrategy",
            messageClass = ClientMismatchStrategy::class,
            messageCompanion = this,
            fields = listOf()
        )
        /**
         * Because no fields are declared, anything read for the outer message ends up in
         * unknownFields.
         */
        override fun decodeWith(u: MessageDecoder): ClientMismatchStrategy = decodeWithImpl(u)
    }
}
