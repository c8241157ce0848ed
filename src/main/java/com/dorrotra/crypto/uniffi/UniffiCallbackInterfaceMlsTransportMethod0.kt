/*
 * JNA callback signature for an async transport method receiving a commit bundle buffer and
 * completing with a RustBuffer result.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiCallbackInterfaceMlsTransportMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long,`commitBundle`: RustBuffer.ByValue,uniffiFutureCallback: UniffiForeignFutureCompleteRustBuffer,uniffiCallbackData: Long,uniffiOutReturn: UniffiForeignFuture,
    )
}
