/*
 * JNA callback delivering a void result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompleteVoid : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructVoid.UniffiByValue,
    )}
