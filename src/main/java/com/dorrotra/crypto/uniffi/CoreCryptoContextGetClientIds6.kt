/*
 * Lifts a returned RustBuffer into a list of byte arrays through FfiConverterSequenceTypeClientId.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextGetClientIds6 : Function1<RustBuffer.ByValue, List<kotlin.ByteArray>> {
    override fun invoke(buf: RustBuffer.ByValue) = FfiConverterSequenceTypeClientId.lift(buf)
}
