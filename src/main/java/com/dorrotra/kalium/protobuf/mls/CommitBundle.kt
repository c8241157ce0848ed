/*
 * Defines the mls.CommitBundle protobuf message: commit bytes (tag 1), optional welcome bytes (tag
 * 2) and a nested GroupInfoBundle (tag 3), with unrecognised fields kept in unknownFields. The
 * companion descriptor ties each tag to its property and wire type. The instance descriptor,
 * decodeWith and plus all route through that descriptor. Adding a field therefore needs both a
 * constructor property and a matching FieldDescriptor entry.
 */
package com.dorrotra.kalium.protobuf.mls

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class CommitBundle(
    public val commit: ByteArr,
    public val welcome: ByteArr? = null,
    public val groupInfoBundle: GroupInfoBundle,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    public override operator fun plus(other: Message?): CommitBundle = protoMergeImpl(other)

    public override val descriptor: MessageDescriptor<CommitBundle>
        get() = Companion.descriptor

    /**
     * Cached on first access; this is valid because all properties are vals and never change after
     * construction.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<CommitBundle> {

        /**
         * Delegates to decodeWithImpl; callers pass this companion wherever a CommitBundle is to
         * be read from a MessageDecoder.
         */
        public override fun decodeWith(u: MessageDecoder): CommitBundle =
            CommitBundle.decodeWithImpl(u)

        /**
         * Entries run in tag order 1 to 3. Of the two strings in each entry, the second argument
         * is the proto field name and the last is the camel-case JSON name, as group_info_bundle
         * versus groupInfoBundle shows.
         */
        public override val descriptor: MessageDescriptor<CommitBundle> =
            MessageDescriptor(
                "mls.CommitBundle",
                CommitBundle::class,
                this,
                listOf(
                    FieldDescriptor(
                        CommitBundle.Companion::descriptor,
                        "commit",
                        1,
                        FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                        CommitBundle::commit,
                        false,
                        "commit"
                    ),
                    FieldDescriptor(
                        CommitBundle.Companion::descriptor,
                        "welcome",
                        2,
                        FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                        CommitBundle::welcome,
                        false,
                        "welcome"
                    ),
                    FieldDescriptor(
                        CommitBundle.Companion::descriptor,
                        "group_info_bundle",
                        3,
                        FieldDescriptor.Type.Message(
                            messageCompanion = GroupInfoBundle.Companion
                        ),
                        CommitBundle::groupInfoBundle,
                        false,
                        "groupInfoBundle"
                    )
                )
            )
    }
}
