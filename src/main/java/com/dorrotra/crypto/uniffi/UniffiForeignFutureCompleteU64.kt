/*
 * JNA callback delivering a U64 result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteU64 : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructU64.UniffiByValue,
    )}
