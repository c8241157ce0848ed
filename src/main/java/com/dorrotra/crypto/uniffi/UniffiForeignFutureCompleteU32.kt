/*
 * JNA callback delivering a U32 result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteU32 : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructU32.UniffiByValue,
    )}
