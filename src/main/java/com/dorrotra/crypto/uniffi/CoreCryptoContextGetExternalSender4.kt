/*
 * Completes the future by handing its handle and the call status to native code, and returns the
 * resulting RustBuffer.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextGetExternalSender4 : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(future: Long, callStatus: UniffiRustCallStatus) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(
        future,
        callStatus,
    )
}
