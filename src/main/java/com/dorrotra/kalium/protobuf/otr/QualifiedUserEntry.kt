/*
 * A protobuf message pairing one domain with the UserEntry recipients there, encoded and decoded
 * by pbandk through the descriptor its companion builds. Each field's descriptor entry holds its
 * wire number and a property reference, which pbandk uses to read the value when encoding.
 * decodeWith rebuilds an instance from a MessageDecoder, and fields pbandk doesn't recognise are
 * kept in unknownFields.
 */
package com.dorrotra.kalium.protobuf.otr

import pbandk.Export

/**
 * The recipients of one domain in a QualifiedNewOtrMessage.
 */
@Export
data class QualifiedUserEntry(
        val domain: String,
        val entries: List<UserEntry> = listOf<UserEntry>(),
        override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
): pbandk.Message {

    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = QualifiedUserEntry.descriptor
    /**
     * Computed on first read and cached for the instance, so repeated size queries don't walk the
     * fields again.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<QualifiedUserEntry> {

        override val descriptor: pbandk.MessageDescriptor<QualifiedUserEntry> =
            pbandk.MessageDescriptor(
                    fullName = "proteus.QualifiedUserEntry",
                    messageClass = QualifiedUserEntry::class,
                    messageCompanion = this,
                    fields = buildList(2) {
                            // The descriptor is passed as a property reference rather than a value
                            // because this list is built while descriptor itself is still being
                            // initialised.
                            add(
                                    pbandk.FieldDescriptor(
                                            messageDescriptor = this@Companion::descriptor,
                                            name = "domain",
                                            number = 1,
                                            type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                            jsonName = "domain",
                                            value = QualifiedUserEntry::domain
                                    )
                            )
                            // Numbers 1 and 2 are the wire tags, and changing either would stop
                            // this class reading bytes written under the old numbers.
                            add(
                                    pbandk.FieldDescriptor(
                                            messageDescriptor = this@Companion::descriptor,
                                            name = "entries",
                                            number = 2,
                                            type = pbandk.FieldDescriptor.Type.Repeated<UserEntry>(pbandk.FieldDescriptor.Type.Message(UserEntry)),
                                            jsonName = "entries",
                                            value = QualifiedUserEntry::entries
                                    )
                            )
                    }
            )

        override fun decodeWith(u: pbandk.MessageDecoder): QualifiedUserEntry = QualifiedUserEntry.decodeWithImpl(u)
    }

}
