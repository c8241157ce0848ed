/*
 * Converts the RustBuffer from the matching complete step into an AcmeDirectory via
 * FfiConverterTypeAcmeDirectory.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentDirectoryResponseLift :
    Function1<RustBuffer.ByValue, AcmeDirectory> {
    override fun invoke(it: RustBuffer.ByValue): AcmeDirectory = FfiConverterTypeAcmeDirectory.lift(it)
}
