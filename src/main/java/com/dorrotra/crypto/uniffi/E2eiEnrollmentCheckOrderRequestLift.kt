/*
 * Converts the RustBuffer from the matching complete step into a ByteArray via
 * FfiConverterByteArray.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentCheckOrderRequestLift :
    Function1<RustBuffer.ByValue, kotlin.ByteArray> {
    override fun invoke(it: RustBuffer.ByValue): kotlin.ByteArray = FfiConverterByteArray.lift(it)
}
