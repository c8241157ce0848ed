/*
 * Releases the native rust_buffer future behind handle once its buffer has been taken out.
 */
package com.dorrotra.crypto.uniffi

internal object DecryptMessageFree : kotlin.jvm.functions.Function1<Long, Unit> {
    override fun invoke(handle: Long) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(handle)
}
