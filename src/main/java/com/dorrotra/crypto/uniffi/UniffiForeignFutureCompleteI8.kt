/*
 * JNA callback delivering an I8 result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteI8 : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructI8.UniffiByValue,
    )}
