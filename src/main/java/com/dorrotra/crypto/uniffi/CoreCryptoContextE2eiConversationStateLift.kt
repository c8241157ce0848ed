/*
 * Decodes the buffer from completion into an E2eiConversationState using that type's converter.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiConversationStateLift: (RustBuffer.ByValue) -> E2eiConversationState {
    override fun invoke(it: RustBuffer.ByValue) =
        FfiConverterTypeE2eiConversationState.lift(it)
}
