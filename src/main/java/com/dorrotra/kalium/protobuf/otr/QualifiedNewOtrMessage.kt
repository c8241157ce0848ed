/*
 * Describes an outgoing qualified message as a pbandk protobuf type that pbandk can encode and
 * decode. The payload is a sender, recipient entries, an optional blob, delivery flags and one
 * optional client-mismatch strategy. Decoding enters through the companion's decodeWith. Encoding,
 * sizing and JSON mapping read each value through the field list in the companion's descriptor,
 * which links the wire numbers 1 to 10 to the class's properties. The four mismatch cases share
 * one oneof slot, so a message carries at most one of them.
 */
package com.dorrotra.kalium.protobuf.otr

import pbandk.ByteArr
import pbandk.Export
import pbandk.Message
import pbandk.UnknownField

/**
 * All properties are vals, so a message is immutable, and copy() or plus builds a changed one.
 * Nullable fields use null for "not present", and recipients defaults to an empty list.
 */
@Export
data class QualifiedNewOtrMessage(
    val sender: ClientId,
    val recipients: List<QualifiedUserEntry> = emptyList(),
    val nativePush: Boolean? = null,
    val blob: ByteArr? = null,
    val nativePriority: Priority? = null,
    val transient: Boolean? = null,
    val clientMismatchStrategy: ClientMismatchStrategy<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merges other into this message through pbandk's merge and returns a new instance rather than
     * changing either input.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * Yields the ReportAll payload only when that oneof case is selected, and null for any other
     * case or none. The three getters below do the same for their cases.
     */
    val reportAll: com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.ReportAll? get() = (clientMismatchStrategy as? ClientMismatchStrategy.ReportAll)?.value
    val ignoreAll: com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.IgnoreAll? get() = (clientMismatchStrategy as? ClientMismatchStrategy.IgnoreAll)?.value
    val reportOnly: com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.ReportOnly? get() = (clientMismatchStrategy as? ClientMismatchStrategy.ReportOnly)?.value
    val ignoreOnly: com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.IgnoreOnly? get() = (clientMismatchStrategy as? ClientMismatchStrategy.IgnoreOnly)?.value
    /**
     * Computed once on first access and then reused, which holds because no field can change after
     * construction.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor

    /**
     * Wraps each oneof case so that only one strategy can be held at a time. The fully qualified
     * type arguments name package-level message types that share simple names with these nested
     * wrappers.
     */
    sealed class ClientMismatchStrategy<T : Any>(value: T) : pbandk.Message.OneOf<T>(value) {
        class ReportAll(reportAll: com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.ReportAll) : ClientMismatchStrategy<com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.ReportAll>(reportAll)
        class ReportOnly(reportOnly: com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.ReportOnly) : ClientMismatchStrategy<com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.ReportOnly>(reportOnly)
        class IgnoreAll(ignoreAll: com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.IgnoreAll) : ClientMismatchStrategy<com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.IgnoreAll>(ignoreAll)
        class IgnoreOnly(ignoreOnly: com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.IgnoreOnly) : ClientMismatchStrategy<com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.IgnoreOnly>(ignoreOnly)
    }

    companion object : pbandk.Message.Companion<QualifiedNewOtrMessage> {
        /**
         * Builds a message from a decoder by delegating to decodeWithImpl, which pbandk reaches
         * through this companion.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): QualifiedNewOtrMessage = QualifiedNewOtrMessage.decodeWithImpl(u)

        /**
         * Each field's value accessor is what the encoder calls, and its number is the protobuf
         * tag written on the wire.
         */
        override val descriptor: pbandk.MessageDescriptor<QualifiedNewOtrMessage> = pbandk.MessageDescriptor(
            fullName = "proteus.QualifiedNewOtrMessage",
            messageClass = QualifiedNewOtrMessage::class,
            messageCompanion = this,
            fields = buildList(10) {
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "sender",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = ClientId),
                        jsonName = "sender",
                        value = QualifiedNewOtrMessage::sender
                    )
                )
                // packed = false because repeated message fields cannot use packed encoding. An
                // empty list writes no entries.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "recipients",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Repeated<QualifiedUserEntry>(
                            valueType = pbandk.FieldDescriptor.Type.Message(
                                messageCompanion = QualifiedUserEntry
                            ),
                            packed = false
                        ),
                        jsonName = "recipients",
                        value = QualifiedNewOtrMessage::recipients
                    )
                )
                // hasPresence = true lets null (unset) be told apart from an explicit false, so
                // only a non-null value is written.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "native_push",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                        jsonName = "nativePush",
                        value = QualifiedNewOtrMessage::nativePush
                    )
                )
                // An absent blob (null) is different from a present but empty one.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "blob",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                        jsonName = "blob",
                        value = QualifiedNewOtrMessage::blob
                    )
                )
                // Refers to the Priority enum, with presence tracked so an unset priority stays
                // null.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "native_priority",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Enum(
                            enumCompanion = Priority,
                            hasPresence = true
                        ),
                        jsonName = "nativePriority",
                        value = QualifiedNewOtrMessage::nativePriority
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "transient",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                        jsonName = "transient",
                        value = QualifiedNewOtrMessage::transient
                    )
                )
                // Fields 7 to 10 share the oneof. The getter for each returns null unless its case
                // is selected, so at most one of these tags is encoded. For example,
                // clientMismatchStrategy = IgnoreAll(x) writes only tag 8.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "report_all",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.ReportAll),
                        jsonName = "reportAll",
                        value = QualifiedNewOtrMessage::reportAll,
                        oneofMember = true
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "ignore_all",
                        number = 8,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.IgnoreAll),
                        jsonName = "ignoreAll",
                        value = QualifiedNewOtrMessage::ignoreAll,
                        oneofMember = true
                    )
                )
                // Same pattern as the cases above, bound to the reportOnly getter.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "report_only",
                        number = 9,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.ReportOnly),
                        jsonName = "reportOnly",
                        value = QualifiedNewOtrMessage::reportOnly,
                        oneofMember = true
                    )
                )
                // Last oneof case. Its tag 10 is the highest field number, consistent with the
                // capacity of ten.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "ignore_only",
                        number = 10,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.IgnoreOnly),
                        jsonName = "ignoreOnly",
                        value = QualifiedNewOtrMessage::ignoreOnly,
                        oneofMember = true
                    )
                )
            }
        )
    }
}
