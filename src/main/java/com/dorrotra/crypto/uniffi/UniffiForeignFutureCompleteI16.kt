/*
 * JNA callback delivering an I16 result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteI16 : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructI16.UniffiByValue,
    )}
