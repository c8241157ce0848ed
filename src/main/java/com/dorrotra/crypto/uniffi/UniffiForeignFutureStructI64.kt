/*
 * Lays out a Long async callback result as a JNA struct; the UniffiByValue subtype is passed by
 * value rather than by pointer.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Structure

/**
 * Result of an async callback method, handed back by value: returnValue then callStatus.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructI64(
    @JvmField internal var `returnValue`: Long = 0,
    @JvmField internal var `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Copies into the Java fields; JNA moves them to native memory when it next writes this
     * struct.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureStructI64) {
        `returnValue` = other.`returnValue`
        `callStatus` = other.`callStatus`
    }

    class UniffiByValue(
        `returnValue`: Long = 0,
        `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructI64(`returnValue`, `callStatus`), Structure.ByValue
}
