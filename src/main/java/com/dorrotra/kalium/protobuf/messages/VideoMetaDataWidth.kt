/*
 * Property reference for Asset.VideoMetaData.width; get casts its receiver and returns the
 * nullable Integer width.
 */
package com.dorrotra.kalium.protobuf.messages

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Asset.VideoMetaData.width
internal object VideoMetaDataWidth : PropertyReference1Impl(
    Asset.VideoMetaData::class.java, "width", "getWidth()Ljava/lang/Integer;", 0
) {
    /**
     * A receiver of any other type makes the cast throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Asset.VideoMetaData).width
}
