/*
 * Lays out a Pointer async callback result as a JNA struct; returnValue defaults to null, and
 * UniffiByValue is the subtype JNA passes by value.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * Result of an async callback method, handed back by value: returnValue then callStatus.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructPointer(
    @JvmField internal var `returnValue`: Pointer? = null,
    @JvmField internal var `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * Copies the Pointer reference only; the native memory it addresses is neither duplicated nor
     * freed here.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureStructPointer) {
        `returnValue` = other.`returnValue`
        `callStatus` = other.`callStatus`
    }

    class UniffiByValue(
        `returnValue`: Pointer? = null,
        `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureStructPointer(`returnValue`, `callStatus`), Structure.ByValue
}
