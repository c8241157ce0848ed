/*
 * Reads the u64 result of the finished native future behind handle as a Long, filling status with
 * the call's outcome.
 */
package com.dorrotra.crypto.uniffi

internal object ConversationEpochComplete : kotlin.jvm.functions.Function2<Long, UniffiRustCallStatus, Long> {
    override fun invoke(
        handle: Long,
        status: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_u64(handle, status)
}
