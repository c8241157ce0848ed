/*
 * Lifts the completed future's result buffer into a Kotlin string.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentFinalizeResponseLift: (RustBuffer.ByValue) -> kotlin.String {
    override fun invoke(it: RustBuffer.ByValue): kotlin.String = FfiConverterString.lift(it)
}
