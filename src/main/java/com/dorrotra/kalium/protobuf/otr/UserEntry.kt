/*
 * Models the protobuf message proteus.UserEntry with pbandk: a user id in field 1 paired with a
 * repeated list of client entries in field 2. The companion's descriptor lists both fields with
 * their numbers, wire types and property getters, and pbandk drives encoding, decoding, merging
 * and size calculation from that table. unknownFields holds any fields the descriptor does not
 * name.
 */
package com.dorrotra.kalium.protobuf.otr

import pbandk.Export

@Export
data class UserEntry(
    val user: UserId,
    val clients : List<ClientEntry> = listOf<ClientEntry>(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
): pbandk.Message {
    /**
     * Merging with another message, which may be null, is handed to protoMergeImpl.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = UserEntry.descriptor
    /**
     * The encoded size is worked out from the descriptor on first access and then reused; every
     * property is a val, so the cached size keeps matching the message.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<UserEntry> {
        override val descriptor: pbandk.MessageDescriptor<UserEntry> =
            pbandk.MessageDescriptor(
                    fullName = "proteus.UserEntry",
                    messageClass = UserEntry::class,
                    messageCompanion = this,
                    fields = buildList(2) {
                            // Field 1 holds a nested UserId message, read through the user
                            // property.
                            add(
                                    pbandk.FieldDescriptor(
                                            messageDescriptor = this@Companion::descriptor,
                                            name = "user",
                                            number = 1,
                                            type = pbandk.FieldDescriptor.Type.Message(UserId),
                                            jsonName = "user",
                                            value = UserEntry::user
                                    )
                            )
                            // Field 2 repeats ClientEntry messages; clients defaults to an empty
                            // list when an entry is built without clients.
                            add(
                                    pbandk.FieldDescriptor(
                                            messageDescriptor = this@Companion::descriptor,
                                            name = "clients",
                                            number = 2,
                                            type = pbandk.FieldDescriptor.Type.Repeated<ClientEntry>(pbandk.FieldDescriptor.Type.Message(ClientEntry)),
                                            jsonName = "clients",
                                            value = UserEntry::clients
                                    )
                            )
                    }
            )
        /**
         * Decoding is handed to decodeWithImpl, which reads from the supplied decoder.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): UserEntry = UserEntry.decodeWithImpl(u)
    }
}
