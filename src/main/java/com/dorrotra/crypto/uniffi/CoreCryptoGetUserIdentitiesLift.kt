/*
 * Decodes a completed RustBuffer into a map of strings to WireIdentity lists.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoGetUserIdentitiesLift :
    (RustBuffer.ByValue) -> Map<String, List<WireIdentity>> {
    override fun invoke(it: RustBuffer.ByValue) = FfiConverterMapStringSequenceTypeWireIdentity.lift(it)
}
