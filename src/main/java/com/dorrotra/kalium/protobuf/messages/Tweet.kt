/*
 * Defines the Tweet protobuf message: two optional string fields, author (tag 1) and username (tag
 * 2), plus any unrecognised fields kept in unknownFields. The companion's descriptor maps each tag
 * to its wire type and property getter. The instance descriptor, decodeWith and plus all route
 * through it, so the field list there must stay in step with the constructor properties.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class Tweet(
    public val author: String? = null,
    public val username: String? = null,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    public override operator fun plus(other: Message?): Tweet = protoMergeImpl(other)

    public override val descriptor: MessageDescriptor<Tweet>
        get() = Companion.descriptor

    /**
     * Computed on first access and then cached; the data class only has vals, so the cached size
     * stays correct for the object's lifetime.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Tweet> {

        /**
         * Built lazily as Tweet(), so both fields are null and unknownFields is empty.
         */
        public val defaultInstance: Tweet by lazy { Tweet() }

        public override fun decodeWith(u: MessageDecoder): Tweet = Tweet.decodeWithImpl(u)

        public override val descriptor: MessageDescriptor<Tweet> =
            MessageDescriptor(
                "Tweet",
                Tweet::class,
                this,
                listOf(
                    FieldDescriptor(
                        Tweet.Companion::descriptor,
                        "author",
                        1,
                        FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        Tweet::author,
                        false,
                        "author"
                    ),
                    FieldDescriptor(
                        Tweet.Companion::descriptor,
                        "username",
                        2,
                        FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        Tweet::username,
                        false,
                        "username"
                    )
                )
            )
    }
}
