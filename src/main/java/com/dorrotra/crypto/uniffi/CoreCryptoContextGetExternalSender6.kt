/*
 * Lifts the returned RustBuffer into a non-null byte array through FfiConverterByteArray.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextGetExternalSender6 : Function1<RustBuffer.ByValue, kotlin.ByteArray> {
    override fun invoke(buf: RustBuffer.ByValue) = FfiConverterByteArray.lift(buf)
}
