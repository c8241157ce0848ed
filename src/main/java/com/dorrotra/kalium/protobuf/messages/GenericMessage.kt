/*
 * Holds one protobuf message for the pbandk runtime. It carries a message id, an optional enum
 * saying how to treat content the reader cannot handle, a single content slot, and a map of fields
 * the descriptor does not list. At most one payload can be set, because content holds a single
 * Content wrapper; each typed accessor unwraps it only when the matching wrapper subclass is
 * present. The companion's descriptor lists every field with its number and a getter reference,
 * and pbandk reads values through those getters. A new payload kind therefore needs a wrapper, an
 * accessor and a descriptor entry, kept in step. Decoding enters through the companion's
 * decodeWith, which returns the result of decodeWithImpl.
 */
package com.dorrotra.kalium.protobuf.messages

import com.dorrotra.kalium.protobuf.messages.GenericMessage.Content
import com.dorrotra.kalium.protobuf.messages.GenericMessage.UnknownStrategy
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Wrapper message whose content is one of several message types.
 */
@Export
data class GenericMessage(
    val messageId: String,
    val unknownStrategy: UnknownStrategy? = null,
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message  {
    /**
     * Each subclass wraps one payload type and marks which choice is set. Because content is one
     * nullable field, setting a branch excludes all others, and null means no branch was set.
     * Payload types are written fully qualified because inside this class a simple name such as
     * Text resolves to the nested wrapper of the same name, not to the message type.
     */
    sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
        class Text(text: com.dorrotra.kalium.protobuf.messages.Text) :
            Content<com.dorrotra.kalium.protobuf.messages.Text>(text)

        /**
         * Image is the only wrapper whose name differs from its payload's simple name. It carries
         * an ImageAsset, which is read back through the image accessor and field number 3.
         */
        class Image(image: com.dorrotra.kalium.protobuf.messages.ImageAsset) : Content<com.dorrotra.kalium.protobuf.messages.ImageAsset>(image)

        class Knock(knock: com.dorrotra.kalium.protobuf.messages.Knock) :
            Content<com.dorrotra.kalium.protobuf.messages.Knock>(knock)

        class LastRead(lastRead: com.dorrotra.kalium.protobuf.messages.LastRead) :
            Content<com.dorrotra.kalium.protobuf.messages.LastRead>(lastRead)

        class Cleared(cleared: com.dorrotra.kalium.protobuf.messages.Cleared) :
            Content<com.dorrotra.kalium.protobuf.messages.Cleared>(cleared)

        class External(external: com.dorrotra.kalium.protobuf.messages.External) :
            Content<com.dorrotra.kalium.protobuf.messages.External>(external)

        /**
         * This is the only wrapper with a default payload: whatever ClientAction.fromValue(0)
         * returns. So Content.ClientAction() with no argument is a valid branch. Its payload is an
         * enum rather than a message, which matches the Enum type in its descriptor entry.
         */
        class ClientAction(clientAction: com.dorrotra.kalium.protobuf.messages.ClientAction = com.dorrotra.kalium.protobuf.messages.ClientAction.fromValue(0)) : Content<com.dorrotra.kalium.protobuf.messages.ClientAction>(clientAction)

        class Calling(calling: com.dorrotra.kalium.protobuf.messages.Calling) :
            Content<com.dorrotra.kalium.protobuf.messages.Calling>(calling)

        class Asset(asset: com.dorrotra.kalium.protobuf.messages.Asset) :
            Content<com.dorrotra.kalium.protobuf.messages.Asset>(asset)

        /**
         * Hidden, Deleted and Edited carry MessageHide, MessageDelete and MessageEdit. These
         * payload types need no qualification because no nested wrapper shares their names.
         */
        class Hidden(hidden: MessageHide) : Content<MessageHide>(hidden)

        class Location(location: com.dorrotra.kalium.protobuf.messages.Location) :
            Content<com.dorrotra.kalium.protobuf.messages.Location>(location)

        class Deleted(deleted: MessageDelete) : Content<MessageDelete>(deleted)

        class Edited(edited: MessageEdit) : Content<MessageEdit>(edited)

        class Confirmation(confirmation: com.dorrotra.kalium.protobuf.messages.Confirmation) :
            Content<com.dorrotra.kalium.protobuf.messages.Confirmation>(confirmation)

        class Reaction(reaction: com.dorrotra.kalium.protobuf.messages.Reaction) :
            Content<com.dorrotra.kalium.protobuf.messages.Reaction>(reaction)

        class Ephemeral(ephemeral: com.dorrotra.kalium.protobuf.messages.Ephemeral) :
            Content<com.dorrotra.kalium.protobuf.messages.Ephemeral>(ephemeral)

        class Availability(availability: com.dorrotra.kalium.protobuf.messages.Availability) :
            Content<com.dorrotra.kalium.protobuf.messages.Availability>(availability)

        class Composite(composite: com.dorrotra.kalium.protobuf.messages.Composite) :
            Content<com.dorrotra.kalium.protobuf.messages.Composite>(composite)

        class ButtonAction(buttonAction: com.dorrotra.kalium.protobuf.messages.ButtonAction) :
            Content<com.dorrotra.kalium.protobuf.messages.ButtonAction>(buttonAction)

        class ButtonActionConfirmation(buttonActionConfirmation: com.dorrotra.kalium.protobuf.messages.ButtonActionConfirmation) :
            Content<com.dorrotra.kalium.protobuf.messages.ButtonActionConfirmation>(buttonActionConfirmation)

        class DataTransfer(dataTransfer: com.dorrotra.kalium.protobuf.messages.DataTransfer) :
            Content<com.dorrotra.kalium.protobuf.messages.DataTransfer>(dataTransfer)

        class InCallEmoji(inCallEmoji: com.dorrotra.kalium.protobuf.messages.InCallEmoji) :
            Content<com.dorrotra.kalium.protobuf.messages.InCallEmoji>(inCallEmoji)

        class InCallHandRaise(inCallHandRaise: com.dorrotra.kalium.protobuf.messages.InCallHandRaise) :
            Content<com.dorrotra.kalium.protobuf.messages.InCallHandRaise>(inCallHandRaise)

        /**
         * Multipart is the last branch and maps to field 27. A new branch needs a wrapper here, an
         * accessor below and a descriptor entry with oneofMember set, so that all three agree.
         */
        class Multipart(multipart: com.dorrotra.kalium.protobuf.messages.Multipart) :
            Content<com.dorrotra.kalium.protobuf.messages.Multipart>(multipart)
    }

    /**
     * An open enum: three named objects cover the known numbers, and UNRECOGNIZED carries any
     * other integer, so fromValue never loses the number it was given. name is null only for
     * UNRECOGNIZED, and toString and fromName depend on that.
     */
    sealed class UnknownStrategy(override val value: Int, override val name: String? = null) : Message.Enum {
        /**
         * Equality compares the number alone. UNRECOGNIZED(1) equals DISCARD_AND_WARN, and two
         * separate UNRECOGNIZED(7) instances are equal. hashCode uses the same number, so hashed
         * sets and maps agree with equals.
         */
        override fun equals(other: Any?): Boolean = other is UnknownStrategy && other.value == value
        override fun hashCode(): Int = value.hashCode()
        /**
         * Falls back to the text UNRECOGNIZED when name is null. For example, IGNORE prints
         * GenericMessage.UnknownStrategy.IGNORE(value=0) and UNRECOGNIZED(9) prints
         * GenericMessage.UnknownStrategy.UNRECOGNIZED(value=9).
         */
        override fun toString(): String = "GenericMessage.UnknownStrategy.${name ?: "UNRECOGNIZED"}(value=$value)"

        /**
         * These three singletons are the only members of values in the companion. A constant added
         * here but not there would never be returned by fromValue or fromName.
         */
        object IGNORE : UnknownStrategy(0, "IGNORE")
        object DISCARD_AND_WARN : UnknownStrategy(1, "DISCARD_AND_WARN")
        object WARN_USER_ALLOW_RETRY : UnknownStrategy(2, "WARN_USER_ALLOW_RETRY")
        /**
         * Each call creates a new instance, so compare with equals, not identity: fromValue(7)
         * called twice yields two distinct but equal objects.
         */
        class UNRECOGNIZED(value: Int) : UnknownStrategy(value)

        companion object : Message.Enum.Companion<UnknownStrategy> {
            /**
             * Built on first access through lazy and reused afterwards. It holds only the named
             * constants, never an UNRECOGNIZED instance.
             */
            val values: List<UnknownStrategy> by lazy { listOf(IGNORE, DISCARD_AND_WARN, WARN_USER_ALLOW_RETRY) }
            /**
             * Searches the three known constants in order; a miss wraps the number. For example,
             * fromValue(1) gives DISCARD_AND_WARN and fromValue(5) gives UNRECOGNIZED(5).
             */
            override fun fromValue(value: Int) = values.find { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Matches only the three known names, exactly and case-sensitively. fromName("ignore")
             * throws IllegalArgumentException, and so does fromName("UNRECOGNIZED"), because that
             * subclass has a null name and never appears in values.
             */
            override fun fromName(name: String) = values.find { it.name == name } ?: throw IllegalArgumentException("No UnknownStrategy with name: $name")
        }
    }

    /**
     * Computed on first read by the inherited Message implementation, then cached for this
     * instance. The cache stays valid because every constructor property is a val. copy() creates
     * a new instance, which gets its own cache.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Every instance returns the single descriptor held by the companion, so field metadata is
     * shared rather than rebuilt per message.
     */
    override val descriptor get() = Companion.descriptor

    /**
     * The + operator passes the other message, nullable by type, to protoMergeImpl and returns
     * whatever that produces.
     */
    override fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * Each accessor below uses an as? cast on content. It returns the payload when the matching
     * wrapper is present, and null for any other branch or when content is null. For example, with
     * content = Content.Knock(k), knock returns k while text and every other accessor return null.
     * The descriptor entries use these accessors as their value getters.
     */
    val text: com.dorrotra.kalium.protobuf.messages.Text?
        get() = (content as? Content.Text)?.value
    val image: com.dorrotra.kalium.protobuf.messages.ImageAsset?
        get() = (content as? Content.Image)?.value
    val knock: com.dorrotra.kalium.protobuf.messages.Knock?
        get() = (content as? Content.Knock)?.value
    val lastRead: com.dorrotra.kalium.protobuf.messages.LastRead?
        get() = (content as? Content.LastRead)?.value
    val cleared: com.dorrotra.kalium.protobuf.messages.Cleared?
        get() = (content as? Content.Cleared)?.value
    val external: com.dorrotra.kalium.protobuf.messages.External?
        get() = (content as? Content.External)?.value
    /**
     * Returns an enum rather than a message. It is null whenever another branch or no branch is
     * set, even though the wrapper's constructor has a default.
     */
    val clientAction: com.dorrotra.kalium.protobuf.messages.ClientAction?
        get() = (content as? Content.ClientAction)?.value
    val calling: com.dorrotra.kalium.protobuf.messages.Calling?
        get() = (content as? Content.Calling)?.value
    val asset: com.dorrotra.kalium.protobuf.messages.Asset?
        get() = (content as? Content.Asset)?.value
    val hidden: MessageHide?
        get() = (content as? Content.Hidden)?.value
    val location: com.dorrotra.kalium.protobuf.messages.Location?
        get() = (content as? Content.Location)?.value
    val deleted: MessageDelete?
        get() = (content as? Content.Deleted)?.value
    val edited: MessageEdit?
        get() = (content as? Content.Edited)?.value
    val confirmation: com.dorrotra.kalium.protobuf.messages.Confirmation?
        get() = (content as? Content.Confirmation)?.value
    val reaction: com.dorrotra.kalium.protobuf.messages.Reaction?
        get() = (content as? Content.Reaction)?.value
    val ephemeral: com.dorrotra.kalium.protobuf.messages.Ephemeral?
        get() = (content as? Content.Ephemeral)?.value
    val availability: com.dorrotra.kalium.protobuf.messages.Availability?
        get() = (content as? Content.Availability)?.value
    val composite: com.dorrotra.kalium.protobuf.messages.Composite?
        get() = (content as? Content.Composite)?.value
    val buttonAction: com.dorrotra.kalium.protobuf.messages.ButtonAction?
        get() = (content as? Content.ButtonAction)?.value
    val buttonActionConfirmation: com.dorrotra.kalium.protobuf.messages.ButtonActionConfirmation?
        get() = (content as? Content.ButtonActionConfirmation)?.value
    val dataTransfer: com.dorrotra.kalium.protobuf.messages.DataTransfer?
        get() = (content as? Content.DataTransfer)?.value
    val inCallEmoji: com.dorrotra.kalium.protobuf.messages.InCallEmoji?
        get() = (content as? Content.InCallEmoji)?.value
    val inCallHandRaise: com.dorrotra.kalium.protobuf.messages.InCallHandRaise?
        get() = (content as? Content.InCallHandRaise)?.value
    /**
     * multipart is the last accessor; the field 27 descriptor entry reads through this getter.
     */
    val multipart: com.dorrotra.kalium.protobuf.messages.Multipart?
        get() = (content as? Content.Multipart)?.value

    /**
     * Supplies the decoding entry point and the single shared descriptor. The companion also
     * passes itself as messageCompanion to the descriptor it builds.
     */
    companion object : Message.Companion<GenericMessage>  {
        /**
         * Hands the decoder u to decodeWithImpl and returns the GenericMessage it builds.
         */
        override fun decodeWith(u: MessageDecoder): GenericMessage = GenericMessage.decodeWithImpl(u)

        /**
         * fullName carries no package prefix. buildList(26) sizes the list for the 26 entries
         * added below: 24 content branches plus message_id and unknownStrategy. Entries run in
         * field-number order, not property order, so unknownStrategy (25) sits between inCallEmoji
         * (24) and inCallHandRaise (26). No entry uses number 5.
         */
        override val descriptor: MessageDescriptor<GenericMessage> = MessageDescriptor(
            fullName = "GenericMessage",
            messageClass = GenericMessage::class,
            messageCompanion = this,
            fields = buildList(26) {
                // messageDescriptor is a property reference rather than the descriptor value. The
                // descriptor is still being built while these entries are created, and the
                // reference defers the read until after assignment. message_id is the only entry
                // whose name differs from its jsonName.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "message_id",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(
                        hasPresence = true
                    ),
                    jsonName = "messageId",
                    value = GenericMessage::messageId
                ))
                // oneofMember = true marks this entry and every other content entry as members of
                // the same choice. Message-typed entries name the payload's companion, which the
                // runtime uses for the nested value.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "text",
                    number = 2,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Text.Companion
                    ),
                    oneofMember = true,
                    jsonName = "text",
                    value = GenericMessage::text
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "image",
                    number = 3,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.ImageAsset.Companion
                    ),
                    oneofMember = true,
                    jsonName = "image",
                    value = GenericMessage::image
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "knock",
                    number = 4,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Knock.Companion
                    ),
                    oneofMember = true,
                    jsonName = "knock",
                    value = GenericMessage::knock
                ))
                // Number 6 follows knock at 4; no entry in this list takes 5.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "lastRead",
                    number = 6,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.LastRead.Companion
                    ),
                    oneofMember = true,
                    jsonName = "lastRead",
                    value = GenericMessage::lastRead
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "cleared",
                    number = 7,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Cleared.Companion
                    ),
                    oneofMember = true,
                    jsonName = "cleared",
                    value = GenericMessage::cleared
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "external",
                    number = 8,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.External.Companion
                    ),
                    oneofMember = true,
                    jsonName = "external",
                    value = GenericMessage::external
                ))
                // The only content branch typed as an enum rather than a message. hasPresence =
                // true keeps a set branch distinguishable from an unset one even when its value is
                // the enum's zero value.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "clientAction",
                    number = 9,
                    type = FieldDescriptor.Type.Enum(
                        enumCompanion = com.dorrotra.kalium.protobuf.messages.ClientAction.Companion,
                        hasPresence = true
                    ),
                    oneofMember = true,
                    jsonName = "clientAction",
                    value = GenericMessage::clientAction
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "calling",
                    number = 10,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Calling.Companion
                    ),
                    oneofMember = true,
                    jsonName = "calling",
                    value = GenericMessage::calling
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "asset",
                    number = 11,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Asset.Companion
                    ),
                    oneofMember = true,
                    jsonName = "asset",
                    value = GenericMessage::asset
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "hidden",
                    number = 12,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = MessageHide.Companion
                    ),
                    oneofMember = true,
                    jsonName = "hidden",
                    value = GenericMessage::hidden
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "location",
                    number = 13,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Location.Companion
                    ),
                    oneofMember = true,
                    jsonName = "location",
                    value = GenericMessage::location
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "deleted",
                    number = 14,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = MessageDelete.Companion
                    ),
                    oneofMember = true,
                    jsonName = "deleted",
                    value = GenericMessage::deleted
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "edited",
                    number = 15,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = MessageEdit.Companion
                    ),
                    oneofMember = true,
                    jsonName = "edited",
                    value = GenericMessage::edited
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "confirmation",
                    number = 16,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Confirmation.Companion
                    ),
                    oneofMember = true,
                    jsonName = "confirmation",
                    value = GenericMessage::confirmation
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "reaction",
                    number = 17,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Reaction.Companion
                    ),
                    oneofMember = true,
                    jsonName = "reaction",
                    value = GenericMessage::reaction
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "ephemeral",
                    number = 18,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Ephemeral.Companion
                    ),
                    oneofMember = true,
                    jsonName = "ephemeral",
                    value = GenericMessage::ephemeral
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "availability",
                    number = 19,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Availability.Companion
                    ),
                    oneofMember = true,
                    jsonName = "availability",
                    value = GenericMessage::availability
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "composite",
                    number = 20,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Composite.Companion
                    ),
                    oneofMember = true,
                    jsonName = "composite",
                    value = GenericMessage::composite
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "buttonAction",
                    number = 21,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.ButtonAction.Companion
                    ),
                    oneofMember = true,
                    jsonName = "buttonAction",
                    value = GenericMessage::buttonAction
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "buttonActionConfirmation",
                    number = 22,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.ButtonActionConfirmation.Companion
                    ),
                    oneofMember = true,
                    jsonName = "buttonActionConfirmation",
                    value = GenericMessage::buttonActionConfirmation
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "dataTransfer",
                    number = 23,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.DataTransfer.Companion
                    ),
                    oneofMember = true,
                    jsonName = "dataTransfer",
                    value = GenericMessage::dataTransfer
                ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "inCallEmoji",
                    number = 24,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.InCallEmoji.Companion
                    ),
                    oneofMember = true,
                    jsonName = "inCallEmoji",
                    value = GenericMessage::inCallEmoji
                ))
                // Not a oneof member, so it can be set alongside any content branch. With
                // hasPresence and a nullable property, null means the field is absent, while
                // IGNORE (value 0) is a present value.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "unknownStrategy",
                    number = 25,
                    type = FieldDescriptor.Type.Enum(
                        enumCompanion = GenericMessage.UnknownStrategy.Companion,
                        hasPresence = true
                    ),
                    jsonName = "unknownStrategy",
                    value = GenericMessage::unknownStrategy
                ))
                // Pairs number 26 with the inCallHandRaise getter. The number is the protobuf wire
                // tag, so changing it changes the binary encoding, while jsonName affects only
                // JSON.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "inCallHandRaise",
                    number = 26,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.InCallHandRaise.Companion
                    ),
                    oneofMember = true,
                    jsonName = "inCallHandRaise",
                    value = GenericMessage::inCallHandRaise
                ))
                // This is the last entry, bringing the list to the 26 reserved by buildList.
                // Adding a field should raise that capacity hint too, although the list still
                // grows past it if the hint is not raised.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "multipart",
                    number = 27,
                    type = FieldDescriptor.Type.Message(
                        messageCompanion = com.dorrotra.kalium.protobuf.messages.Multipart.Companion
                    ),
                    oneofMember = true,
                    jsonName = "multipart",
                    value = GenericMessage::multipart
                ))
            })
    }
}
