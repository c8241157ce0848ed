/*
 * JNA callback delivering a U8 result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteU8 : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructU8.UniffiByValue,
    )}
