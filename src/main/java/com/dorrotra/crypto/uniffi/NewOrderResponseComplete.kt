/*
 * Completes the native future named by the Long, passing the status through, and returns its
 * RustBuffer.ByValue.
 */
package com.dorrotra.crypto.uniffi

internal object NewOrderResponseComplete : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(
        the: Long,
        continuation: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(
        the,
        continuation,
    )
}
