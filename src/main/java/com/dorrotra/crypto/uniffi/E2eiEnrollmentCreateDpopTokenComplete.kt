/*
 * Hands a future handle and call status to the native rust_future_complete_rust_buffer call and
 * returns the RustBuffer it produces.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentCreateDpopTokenComplete :
    Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(
        handle: Long,
        callStatus: UniffiRustCallStatus,
    ): RustBuffer.ByValue = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, callStatus)
}
