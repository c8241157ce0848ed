/*
 * JNA callback delivering a U16 result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteU16 : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructU16.UniffiByValue,
    )}
