/*
 * Lifts a RustBuffer.ByValue into a ByteArray through FfiConverterByteArray.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextProteusSessionFromMessage6 : Function1<RustBuffer.ByValue,ByteArray> {
    override fun invoke(it: RustBuffer.ByValue) = FfiConverterByteArray.lift(it)
}
