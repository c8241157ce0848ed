/*
 * Converts a completed RustBuffer.ByValue into a ByteArray through FfiConverterByteArray.lift.
 */
package com.dorrotra.crypto.uniffi

internal object NewOrderRequestLift : Function1<RustBuffer.ByValue, ByteArray> {
    override fun invoke(it: RustBuffer.ByValue) = FfiConverterByteArray.lift(it)
}
