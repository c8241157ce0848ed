/*
 * Calls emit once for each of six table names in a fixed order, giving the same list on every
 * invocation and keeping no state between calls.
 */
package com.dorrotra.kalium.persistence

internal object UpdateMlsGroupStateAndCipherSuiteTables : ((String) -> Unit) -> Unit {
    override operator fun invoke(emit: (String) -> Unit) {
        emit("Conversation")
        emit("ConversationLegalHoldStatusChangeNotified")
        emit("LastMessage")
        emit("Message")
        emit("MessageAttachmentDraft")
        emit("MessageDraft")
    }
}
