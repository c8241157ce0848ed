/*
 * Wraps one string, identifier, as a pbandk protobuf message whose companion descriptor maps it to
 * wire field number 1.
 */
package com.dorrotra.kalium.protobuf.messages

@pbandk.Export
public data class TrackingIdentifier(
    val identifier: String,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging returns a new TrackingIdentifier from protoMergeImpl, and the receiver is not
     * modified.
     */
    public override operator fun plus(other: pbandk.Message?): TrackingIdentifier = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<TrackingIdentifier> get() = Companion.descriptor
    /**
     * The size is computed once on first use and then reused for the life of the instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<TrackingIdentifier> {
        public override fun decodeWith(u: pbandk.MessageDecoder): TrackingIdentifier = TrackingIdentifier.decodeWithImpl(u)

        /**
         * Tag 1 carries identifier, and other tags read during decoding go to unknownFields.
         */
        override val descriptor: pbandk.MessageDescriptor<TrackingIdentifier> =
            pbandk.MessageDescriptor(
                fullName = "TrackingIdentifier",
                messageClass = TrackingIdentifier::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "identifier",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "identifier",
                        value = TrackingIdentifier::identifier
                    )
                )
            )
    }
}
