/*
 * JNA callback signature for an async command method taking a context pointer, a void-completion
 * callback and an out future.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCoreCryptoCommandMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long,`context`: Pointer,uniffiFutureCallback: UniffiForeignFutureCompleteVoid,uniffiCallbackData: Long,uniffiOutReturn: UniffiForeignFuture,
    )
}
