/*
 * Models the protobuf message proteus.UserId, whose only field, number 1, carries the uuid as raw
 * bytes. The companion descriptor names that field and its getter, and pbandk uses it to encode,
 * decode, merge and size the message.
 */
package com.dorrotra.kalium.protobuf.otr

import pbandk.Export

@Export
data class UserId(
        val uuid: pbandk.ByteArr,
        override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
): pbandk.Message {

    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = UserId.descriptor
    /**
     * Worked out on first access and then reused; the uuid is a val, so the size stays correct.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<UserId> {

        override val descriptor: pbandk.MessageDescriptor<UserId> =
            pbandk.MessageDescriptor(
                    fullName = "proteus.UserId",
                    messageClass = UserId::class,
                    messageCompanion = this,
                    fields = buildList(1) {
                            // hasPresence = true makes pbandk track whether field 1 was set, apart
                            // from its byte content.
                            add(
                                    pbandk.FieldDescriptor(
                                            messageDescriptor = this@Companion::descriptor,
                                            name = "uuid",
                                            number = 1,
                                            type = pbandk.FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                                            jsonName = "uuid",
                                            value = UserId::uuid
                                    )
                            )
                    }
            )


        /**
         * Decoding goes through decodeWithImpl on the supplied decoder.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): UserId = UserId.decodeWithImpl(u)
    }

}
