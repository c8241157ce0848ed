/*
 * Lifts the returned RustBuffer into a list of WireIdentity values through
 * FfiConverterSequenceTypeWireIdentity.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextGetDeviceIdentities6 : Function1<RustBuffer.ByValue, List<WireIdentity>> {
    override fun invoke(buf: RustBuffer.ByValue) = FfiConverterSequenceTypeWireIdentity.lift(buf)
}
