/*
 * A protobuf message naming a user by id and domain, both strings, with pbandk handling the wire
 * format through the companion's descriptor. Encoding reads each field through the property
 * reference in its descriptor entry, decodeWith builds an instance from a MessageDecoder, and
 * fields other than numbers 1 and 2 are kept in unknownFields.
 */
package com.dorrotra.kalium.protobuf.otr

import pbandk.Export

/**
 * A user named by id and domain, as the client mismatch strategies list them.
 */
@Export
data class QualifiedUserId(
        val id: String,
        val domain: String,
        override val unknownFields: Map<Int, pbandk.UnknownField> = mapOf()
): pbandk.Message {

    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Every instance returns the single descriptor held by the companion rather than building its
     * own.
     */
    override val descriptor get() = QualifiedUserId.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<QualifiedUserId> {

        override val descriptor: pbandk.MessageDescriptor<QualifiedUserId> =
            pbandk.MessageDescriptor(
                    fullName = "proteus.QualifiedUserId",
                    messageClass = QualifiedUserId::class,
                    messageCompanion = this,
                    fields = buildList(2) {
                            // id is field 1 and domain is field 2 on the wire, so swapping these
                            // numbers would read a stored id as the domain and the reverse.
                            add(
                                    pbandk.FieldDescriptor(
                                            messageDescriptor = this@Companion::descriptor,
                                            name = "id",
                                            number = 1,
                                            type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                            jsonName = "id",
                                            value = QualifiedUserId::id
                                    )
                            )
                            add(
                                    pbandk.FieldDescriptor(
                                            messageDescriptor = this@Companion::descriptor,
                                            name = "domain",
                                            number = 2,
                                            type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                            jsonName = "domain",
                                            value = QualifiedUserId::domain
                                    )
                            )
                    }
            )

        /**
         * The companion is pbandk's entry point for parsing, and it hands the decoder straight to
         * the generated decodeWithImpl.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): QualifiedUserId = QualifiedUserId.decodeWithImpl(u)
    }

}
