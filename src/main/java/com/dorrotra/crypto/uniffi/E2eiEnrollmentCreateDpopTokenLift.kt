/*
 * Converts the RustBuffer from the matching complete step into a Kotlin String via
 * FfiConverterString.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentCreateDpopTokenLift :
    Function1<RustBuffer.ByValue, kotlin.String> {
    override fun invoke(it: RustBuffer.ByValue): kotlin.String = FfiConverterString.lift(it)
}
