package com.dorrotra.crypto.uniffi

/**
 * Returns the raw buffer, and any error is reported through the status.
 */
internal object MlsGenerateKeypairsCompleteRustBuffer : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, status)
}
