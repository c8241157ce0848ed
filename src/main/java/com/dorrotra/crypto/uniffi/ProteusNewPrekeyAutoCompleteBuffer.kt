/*
 * Completes the Rust future named by the Long handle and returns its RustBuffer result, with
 * failures reported through callStatus.
 */
package com.dorrotra.crypto.uniffi

internal object ProteusNewPrekeyAutoCompleteBuffer: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(
        value: Long,
        callStatus: UniffiRustCallStatus
    ): RustBuffer.ByValue {
        return UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(
            value,
            callStatus
        )
    }
}
