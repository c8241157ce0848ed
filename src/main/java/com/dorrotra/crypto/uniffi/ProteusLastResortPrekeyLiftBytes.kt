/*
 * Converts a RustBuffer result into a Kotlin ByteArray by delegating to FfiConverterByteArray.
 */
package com.dorrotra.crypto.uniffi

internal object ProteusLastResortPrekeyLiftBytes: (RustBuffer.ByValue) -> kotlin.ByteArray {
    override fun invoke(rustBuffer: RustBuffer.ByValue): kotlin.ByteArray {
        return FfiConverterByteArray.lift(rustBuffer)
    }
}
