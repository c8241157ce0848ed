/*
 * JNA callback delivering an F32 result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteF32 : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructF32.UniffiByValue,
    )}
