/*
 * Decodes the completed buffer into a ByteArray using the byte-array converter.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiEnrollmentStashLift: (RustBuffer.ByValue) -> ByteArray {
    override fun invoke(it: RustBuffer.ByValue) =
        FfiConverterByteArray.lift(it)
}
