/*
 * JNA structure holding a future's handle and its UniffiForeignFutureFree callback, with a
 * by-value subclass for passing it directly to native code.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Structure

@Structure.FieldOrder("handle", "free")
internal open class UniffiForeignFuture(

    @JvmField
    var `handle`: Long = 0.toLong(),

    @JvmField
    var `free`: UniffiForeignFutureFree? = null,

    ) : Structure() {
    class UniffiByValue(
        `handle`: Long = 0.toLong(),`free`: UniffiForeignFutureFree? = null,
    ): UniffiForeignFuture(`handle`,`free`
    ), Structure.ByValue

    /**
     * Copies both fields, so the two structs then share one handle and callback.
     */
    internal fun uniffiSetValue(other: UniffiForeignFuture) {
        `handle` = other.`handle`
        `free` = other.`free`
    }

}
