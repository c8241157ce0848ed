/*
 * Lifts the returned RustBuffer into an E2eiConversationState through
 * FfiConverterTypeE2eiConversationState.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextGetCredentialInUse6 : Function1<RustBuffer.ByValue, E2eiConversationState> {
    override fun invoke(buf: RustBuffer.ByValue) = FfiConverterTypeE2eiConversationState.lift(buf)
}
