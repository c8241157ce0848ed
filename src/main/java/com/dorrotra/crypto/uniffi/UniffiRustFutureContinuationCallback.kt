/*
 * JNA callback type that native code calls with a data handle and a poll result byte.
 */
package com.dorrotra.crypto.uniffi

internal fun interface UniffiRustFutureContinuationCallback : com.sun.jna.Callback {
    @Throws(InternalException::class)
    fun callback(
        `data`: Long,
        `pollResult`: Byte,
    )
}
