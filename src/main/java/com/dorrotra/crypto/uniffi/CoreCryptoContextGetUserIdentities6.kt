/*
 * Lifts the returned RustBuffer into a map from strings to lists of WireIdentity through
 * FfiConverterMapStringSequenceTypeWireIdentity.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextGetUserIdentities6 : Function1<RustBuffer.ByValue, Map<String, List<WireIdentity>>> {
    override fun invoke(buf: RustBuffer.ByValue) = FfiConverterMapStringSequenceTypeWireIdentity.lift(buf)
}
