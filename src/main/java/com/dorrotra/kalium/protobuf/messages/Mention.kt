/*
 * Models the protobuf Mention message for pbandk: a span given by start and length, an optional
 * qualified user id, and a one-of mention type whose only shown case wraps a user id string. The
 * companion's descriptor maps wire fields 1 to 4 onto properties, and every instance returns that
 * same descriptor.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Mention(
    val start: Int,
    val length: Int,
    val qualifiedUserId: QualifiedUserId? = null,
    val mentionType: MentionType<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Mention> get() = Mention.descriptor
    /**
     * Computed on first access and reused afterwards, so repeated size queries on one instance do
     * the work once.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Unwraps the one-of: gives the string only when mentionType is a UserId, for example "abc"
     * for MentionType.UserId("abc"), and null when mentionType is null.
     */
    val userId: String? get() = (mentionType as? MentionType.UserId)?.value

    /**
     * Sealed, so the cases of this one-of are only those declared here; UserId is the sole one and
     * wraps a String.
     */
    sealed class MentionType<V : Any>(value: V) : Message.OneOf<V>(value) {
        class UserId(userId: String = "") : MentionType<String>(userId)
    }

    companion object : Message.Companion<Mention> {
        /**
         * Field 3 is read through the userId getter and flagged as a one-of member, so it holds a
         * value only when mentionType is a UserId.
         */
        override val descriptor: MessageDescriptor<Mention> =
            MessageDescriptor(
                "Mention",
                Mention::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "start",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(true),
                        jsonName = "start",
                        value = Mention::start
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "length",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int32(true),
                        jsonName = "length",
                        value = Mention::length
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "user_id",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(true),
                        jsonName = "userId",
                        value = Mention::userId,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "qualified_user_id",
                        number = 4,
                        type = FieldDescriptor.Type.Message(QualifiedUserId),
                        jsonName = "qualifiedUserId",
                        value = Mention::qualifiedUserId
                    )
                )
            )

        override fun decodeWith(u: MessageDecoder): Mention = decodeWithImpl(u)
    }
}
