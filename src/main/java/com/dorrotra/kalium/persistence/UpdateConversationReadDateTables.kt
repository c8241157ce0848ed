/*
 * Passes six table names to the emit callback, one call per name, in a fixed order; it holds no
 * state, so it can be invoked repeatedly.
 */
package com.dorrotra.kalium.persistence

internal object UpdateConversationReadDateTables : ((String) -> Unit) -> Unit {
    override operator fun invoke(emit: (String) -> Unit) {
        emit("Conversation")
        emit("ConversationLegalHoldStatusChangeNotified")
        emit("LastMessage")
        emit("Message")
        emit("MessageAttachmentDraft")
        emit("MessageDraft")
    }
}
