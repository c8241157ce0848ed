/*
 * Completes the unit-returning Rust future named by the Long handle, with failures reported into
 * callStatus.
 */
package com.dorrotra.crypto.uniffi

internal object ProteusReloadSessionsCompleteVoid: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(
        value: Long,
        callStatus: UniffiRustCallStatus
    ) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(value, callStatus)
    }
}
