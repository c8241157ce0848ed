/*
 * Frees a void native future by passing its handle to UniffiLib.
 */
package com.dorrotra.crypto.uniffi

internal object MarkConversationAsChildOfFreeVoid : (Long) -> Unit {
    override fun invoke(handle: Long): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(handle)
}
