/*
 * Finishes the native void future behind handle, yielding Unit and filling status with the call's
 * outcome.
 */
package com.dorrotra.crypto.uniffi

internal object CreateConversationComplete : kotlin.jvm.functions.Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(
        handle: Long,
        status: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(handle, status)
}
