/*
 * Reads the i8 result of the finished native future behind handle as a Byte, filling status with
 * the call's outcome.
 */
package com.dorrotra.crypto.uniffi

internal object ConversationExistsComplete : kotlin.jvm.functions.Function2<Long, UniffiRustCallStatus, Byte> {
    override fun invoke(
        handle: Long,
        status: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_i8(handle, status)
}
