/*
 * JNA callback signature for a synchronous logger method receiving level, message and context
 * buffers, plus a call status for errors.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceCoreCryptoLoggerMethod0 : com.sun.jna.Callback {
    fun callback(uniffiHandle: Long,`level`: RustBuffer.ByValue,`message`: RustBuffer.ByValue,`context`: RustBuffer.ByValue,uniffiOutReturn: Pointer?,uniffiCallStatus: UniffiRustCallStatus,
    )
}
