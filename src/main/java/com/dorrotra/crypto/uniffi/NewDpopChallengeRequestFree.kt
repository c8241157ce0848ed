/*
 * Frees the native buffer-result future named by the Long argument.
 */
package com.dorrotra.crypto.uniffi

internal object NewDpopChallengeRequestFree : Function1<Long, Unit> {
    override fun invoke(the: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(the)
    }
}
