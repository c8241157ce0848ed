/*
 * Defines a protobuf message with one optional TrackingIdentifier submessage at field 1, plus
 * pbandk's hooks for merging, sizing and decoding. When trackingIdentifier is null, the field is
 * absent. The companion's descriptor tells pbandk how to encode and decode that nested message
 * through TrackingIdentifier's own companion.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class DataTransfer(
    val trackingIdentifier: TrackingIdentifier? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?): DataTransfer = protoMergeImpl(other)

    /**
     * Cached on first access, because the instance holds only read-only vals.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<DataTransfer> get() = Companion.descriptor

    companion object : Message.Companion<DataTransfer> {
        /**
         * Built once on first use, with no trackingIdentifier and no unknown fields.
         */
        val defaultInstance: DataTransfer by lazy { DataTransfer() }

        override fun decodeWith(u: MessageDecoder): DataTransfer = DataTransfer.decodeWithImpl(u)

        /**
         * The proto field name here is the camel-case "trackingIdentifier", which is also its JSON
         * name.
         */
        override val descriptor: MessageDescriptor<DataTransfer> = MessageDescriptor(
            fullName = "DataTransfer",
            messageClass = DataTransfer::class,
            messageCompanion = this,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "trackingIdentifier",
                    number = 1,
                    type = FieldDescriptor.Type.Message(messageCompanion = TrackingIdentifier.Companion),
                    jsonName = "trackingIdentifier",
                    value = DataTransfer::trackingIdentifier
                )
            )
        )
    }

}
