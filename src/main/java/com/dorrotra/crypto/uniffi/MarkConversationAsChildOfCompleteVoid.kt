/*
 * Completes a void native future by passing its handle and call status to UniffiLib.
 */
package com.dorrotra.crypto.uniffi

internal object MarkConversationAsChildOfCompleteVoid : (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(handle: Long, status: UniffiRustCallStatus): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(handle, status)
}
