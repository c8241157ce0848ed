/*
 * Maps each conversation state to a fixed UByte code, from 1 to 3.
 */
package com.dorrotra.crypto.uniffi

public enum class E2eiConversationState(public val value: UByte) {

    VERIFIED(1u),
    NOT_VERIFIED(2u),
    NOT_ENABLED(3u);

    public companion object
}
