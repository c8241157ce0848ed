/*
 * Releases the native resources of a finished Rust future that returns no value, given its handle.
 */
package com.dorrotra.crypto.uniffi

@Suppress("RedundantVisibilityModifier")
@kotlin.OptIn(ExperimentalStdlibApi::class)

// Frees the Rust future backing proteusCryptoboxMigrate
internal object ProteusCryptoboxMigrateFreeVoidFuture : (Long) -> Unit {
    override fun invoke(handle: Long) {
        // Passes the handle through unchanged, so it must not be used again after this call.
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(handle)
    }
}
