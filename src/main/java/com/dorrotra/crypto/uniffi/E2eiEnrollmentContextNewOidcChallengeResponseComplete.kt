/*
 * Hands a future handle and call status to the native rust_future_complete_void call, which
 * returns no value to lift.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentContextNewOidcChallengeResponseComplete :
    Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(
        handle: Long,
        callStatus: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(handle, callStatus)
}
