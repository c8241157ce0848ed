/*
 * Lays out a Float async callback result as a JNA struct; UniffiByValue is the subtype JNA passes
 * by value rather than by pointer.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Structure

/**
 * Result of an async callback method, handed back by value: returnValue then callStatus.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructF32(
    @JvmField internal var `returnValue`: Float = 0.0f,
    @JvmField internal var `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Sets the Java fields only; JNA writes them to native memory when the struct is next written
     * or passed to a native call.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureStructF32) {
        `returnValue` = other.`returnValue`
        `callStatus` = other.`callStatus`
    }

    class UniffiByValue(
        `returnValue`: Float = 0.0f,
        `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructF32(`returnValue`, `callStatus`), Structure.ByValue
}
