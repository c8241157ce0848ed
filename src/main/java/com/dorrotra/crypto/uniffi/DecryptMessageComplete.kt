/*
 * Reads the finished native future behind handle as a RustBuffer by value, filling status with the
 * call's outcome.
 */
package com.dorrotra.crypto.uniffi

internal object DecryptMessageComplete : kotlin.jvm.functions.Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(
        handle: Long,
        status: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, status)
}
