/*
 * Converts a completed RustBuffer.ByValue into NewAcmeAuthz through
 * FfiConverterTypeNewAcmeAuthz.lift.
 */
package com.dorrotra.crypto.uniffi

internal object NewAuthzResponseLift : Function1<RustBuffer.ByValue, NewAcmeAuthz> {
    override fun invoke(it: RustBuffer.ByValue) = FfiConverterTypeNewAcmeAuthz.lift(it)
}
