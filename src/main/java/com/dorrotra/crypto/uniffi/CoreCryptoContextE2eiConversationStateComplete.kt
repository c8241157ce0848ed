/*
 * Fetches the finished native future's buffer result by handle, with any error written into the
 * given call status.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiConversationStateComplete: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(handle: Long, continuation: UniffiRustCallStatus) = 
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, continuation)
}
