/*
 * Lays out a Short async callback result as a JNA struct; UniffiByValue marks the variant JNA
 * passes by value instead of through a pointer.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Structure

/**
 * Result of an async callback method, handed back by value: returnValue then callStatus.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructI16(
    @JvmField internal var `returnValue`: Short = 0,
    @JvmField internal var `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Changes the Java fields only; native memory catches up when JNA next writes the struct, for
     * example on a native call.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureStructI16) {
        `returnValue` = other.`returnValue`
        `callStatus` = other.`callStatus`
    }

    class UniffiByValue(
        `returnValue`: Short = 0,
        `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructI16(`returnValue`, `callStatus`), Structure.ByValue
}
