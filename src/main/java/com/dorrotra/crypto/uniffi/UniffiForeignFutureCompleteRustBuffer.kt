/*
 * JNA callback delivering a RustBuffer result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteRustBuffer : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructRustBuffer.UniffiByValue,
    )}
