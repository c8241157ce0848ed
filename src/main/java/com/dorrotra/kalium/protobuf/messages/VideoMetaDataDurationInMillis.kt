/*
 * Hand-built property reference for Asset.VideoMetaData.durationInMillis; get casts its receiver
 * and returns that nullable Long value.
 */
package com.dorrotra.kalium.protobuf.messages

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Asset.VideoMetaData.durationInMillis
internal object VideoMetaDataDurationInMillis : PropertyReference1Impl(
    Asset.VideoMetaData::class.java, "durationInMillis", "getDurationInMillis()Ljava/lang/Long;", 0
) {
    /**
     * A receiver of any other type makes the cast throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Asset.VideoMetaData).durationInMillis
}
