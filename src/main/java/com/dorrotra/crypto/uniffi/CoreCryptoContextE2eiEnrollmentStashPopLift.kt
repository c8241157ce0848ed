/*
 * Wraps the pointer from completion as an E2eiEnrollment using that type's converter.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer

internal object CoreCryptoContextE2eiEnrollmentStashPopLift: (Pointer) -> E2eiEnrollment {
    override fun invoke(it: Pointer) =
        FfiConverterTypeE2eiEnrollment.lift(it)
}
