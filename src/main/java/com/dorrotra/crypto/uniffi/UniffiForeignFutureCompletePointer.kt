/*
 * JNA callback delivering a pointer result struct for the given callbackData.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiForeignFutureCompletePointer : com.sun.jna.Callback {
    fun callback(callbackData: Long,result: UniffiForeignFutureStructPointer.UniffiByValue,
    )}
