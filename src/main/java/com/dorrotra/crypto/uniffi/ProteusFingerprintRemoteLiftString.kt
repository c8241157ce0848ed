/*
 * Converts a RustBuffer result into a Kotlin String by delegating to FfiConverterString.
 */
package com.dorrotra.crypto.uniffi

internal object ProteusFingerprintRemoteLiftString: (RustBuffer.ByValue) -> kotlin.String {
    override fun invoke(rustBuffer: RustBuffer.ByValue): kotlin.String {
        return FfiConverterString.lift(rustBuffer)
    }
}
