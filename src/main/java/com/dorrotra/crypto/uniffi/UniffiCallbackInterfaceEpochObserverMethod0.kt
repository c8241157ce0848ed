/*
 * JNA callback signature for an async epoch observer receiving a conversation id buffer and a Long
 * epoch, completed via a void callback.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiCallbackInterfaceEpochObserverMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long,`conversationId`: RustBuffer.ByValue,`epoch`: Long,uniffiFutureCallback: UniffiForeignFutureCompleteVoid,uniffiCallbackData: Long,uniffiOutReturn: UniffiForeignFuture,
    )
}
