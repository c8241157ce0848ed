/*
 * Decodes the buffer as an optional list of strings, giving null when no list is present.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiRegisterIntermediateCaLift: (RustBuffer.ByValue) -> List<String>? {
    override operator fun invoke(buf: RustBuffer.ByValue): List<String>? {
        return FfiConverterOptionalSequenceString.lift(buf)
    }
}
