/*
 * JNA callback delivering an I32 result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteI32 : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructI32.UniffiByValue,
    )}
