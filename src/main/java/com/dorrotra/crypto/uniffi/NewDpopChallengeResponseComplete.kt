/*
 * Completes the native void-result future named by the Long, passing the status through; nothing
 * is returned.
 */
package com.dorrotra.crypto.uniffi

internal object NewDpopChallengeResponseComplete : Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(
        the: Long,
        continuation: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(
        the,
        continuation,
    )
}
