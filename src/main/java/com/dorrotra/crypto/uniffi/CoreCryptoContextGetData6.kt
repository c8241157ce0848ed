/*
 * Lifts the returned RustBuffer into a nullable byte array through FfiConverterOptionalByteArray.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextGetData6 : Function1<RustBuffer.ByValue, kotlin.ByteArray?> {
    override fun invoke(buf: RustBuffer.ByValue) = FfiConverterOptionalByteArray.lift(buf)
}
