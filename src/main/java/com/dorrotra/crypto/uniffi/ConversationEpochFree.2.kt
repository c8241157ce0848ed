/*
 * Releases the native u64 future behind handle once its result has been read.
 */
package com.dorrotra.crypto.uniffi

internal object ConversationEpochFree : kotlin.jvm.functions.Function1<Long, Unit> {
    override fun invoke(handle: Long) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_u64(handle)
}
