/*
 * Converts the completed future's result buffer into a Kotlin byte array.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentFinalizeRequestLift: (RustBuffer.ByValue) -> kotlin.ByteArray {
    override fun invoke(it: RustBuffer.ByValue): kotlin.ByteArray = FfiConverterByteArray.lift(it)
}
