/*
 * Releases the native i8 future behind handle once its result has been read.
 */
package com.dorrotra.crypto.uniffi

internal object ConversationExistsFree : kotlin.jvm.functions.Function1<Long, Unit> {
    override fun invoke(handle: Long) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_i8(handle)
}
