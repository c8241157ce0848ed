/*
 * Defines a protobuf message, built on the pbandk library, whose one oneof field holds either an
 * Asset or a CellAsset. The sealed Content class carries whichever branch is set. The asset and
 * cellAsset getters unwrap it, returning null for the other branch or when nothing is set. The
 * companion's descriptor lists both branches as oneof members with numbers 1 and 2, and pbandk's
 * generic decode, merge and size code runs off that descriptor.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export

@Export
public data class Attachment(
    public val content: Content<*>? = null,
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * A Content value holds exactly one branch, so setting it replaces whatever branch was there
     * before.
     */
    public sealed class Content<V> (
        value: V
    ) : pbandk.Message.OneOf<V>(value) {
        public class Asset(
            asset: com.dorrotra.kalium.protobuf.messages.Asset
        ) : Content<com.dorrotra.kalium.protobuf.messages.Asset>(asset)
        public class CellAsset(
            cellAsset: com.dorrotra.kalium.protobuf.messages.CellAsset
        ) : Content<com.dorrotra.kalium.protobuf.messages.CellAsset>(cellAsset)
    }

    /**
     * The as? cast yields null when content is null or holds the other branch, so at most one of
     * these two getters is non-null.
     */
    public val asset: com.dorrotra.kalium.protobuf.messages.Asset? get() = (content as? Content.Asset)?.value
    public val cellAsset: com.dorrotra.kalium.protobuf.messages.CellAsset? get() = (content as? Content.CellAsset)?.value

    public override operator fun plus(other: pbandk.Message?): Attachment = protoMergeImpl(other)
    public override val descriptor: pbandk.MessageDescriptor<Attachment> get() = Companion.descriptor
    /**
     * Computed on first access and then cached for this instance.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Attachment> {
        public override val descriptor: pbandk.MessageDescriptor<Attachment> =
            pbandk.MessageDescriptor(
                fullName = "Attachment",
                messageClass = Attachment::class,
                messageCompanion = this,
                fields = listOf<pbandk.FieldDescriptor<Attachment, *>>(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "asset",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.dorrotra.kalium.protobuf.messages.Asset.Companion),
                        jsonName = "asset",
                        oneofMember = true,
                        value = Attachment::asset
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "cell_asset",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(messageCompanion = com.dorrotra.kalium.protobuf.messages.CellAsset.Companion),
                        jsonName = "cellAsset",
                        oneofMember = true,
                        value = Attachment::cellAsset
                    )
                )
            )
        public override fun decodeWith(u: pbandk.MessageDecoder): Attachment = decodeWithImpl(u)
        /**
         * Built lazily with no content and no unknown fields.
         */
        public val defaultInstance: Attachment by lazy { Attachment() }
    }
}
