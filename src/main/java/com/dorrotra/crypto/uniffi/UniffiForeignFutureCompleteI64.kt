/*
 * JNA callback delivering an I64 result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteI64 : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructI64.UniffiByValue,
    )}
