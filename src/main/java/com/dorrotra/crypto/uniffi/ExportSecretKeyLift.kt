/*
 * Turns the completed RustBuffer into a ByteArray through FfiConverterByteArray's lift.
 */
package com.dorrotra.crypto.uniffi

internal object ExportSecretKeyLift: (RustBuffer.ByValue) -> ByteArray {
    override operator fun invoke(buf: RustBuffer.ByValue): ByteArray {
        return FfiConverterByteArray.lift(buf)
    }
}
