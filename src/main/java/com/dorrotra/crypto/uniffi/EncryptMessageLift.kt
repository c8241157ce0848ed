/*
 * Decodes the completed RustBuffer into a ByteArray using FfiConverterByteArray's lift.
 */
package com.dorrotra.crypto.uniffi

internal object EncryptMessageLift: (RustBuffer.ByValue) -> ByteArray {
    override operator fun invoke(buf: RustBuffer.ByValue): ByteArray {
        return FfiConverterByteArray.lift(buf)
    }
}
