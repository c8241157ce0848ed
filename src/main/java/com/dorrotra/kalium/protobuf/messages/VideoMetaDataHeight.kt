/*
 * Property reference for Asset.VideoMetaData.height; get casts its receiver and returns the
 * nullable Integer height.
 */
package com.dorrotra.kalium.protobuf.messages

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Asset.VideoMetaData.height
internal object VideoMetaDataHeight : PropertyReference1Impl(
    Asset.VideoMetaData::class.java, "height", "getHeight()Ljava/lang/Integer;", 0
) {
    /**
     * A receiver of any other type makes the cast throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Asset.VideoMetaData).height
}
