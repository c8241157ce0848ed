/*
 * JNA callback delivering an F64 result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteF64 : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructF64.UniffiByValue,
    )}
