/*
 * Decodes the completed RustBuffer into a CrlRegistration through its FfiConverter lift.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiRegisterCrlLift: (RustBuffer.ByValue) -> CrlRegistration {
    override operator fun invoke(buf: RustBuffer.ByValue): CrlRegistration {
        return FfiConverterTypeCrlRegistration.lift(buf)
    }
}
