package com.dorrotra.kalium.persistence

// Emits the tables whose listeners are notified after the proposal timer update.
internal class UpdateProposalTimerTables : Function1<(String) -> Unit, Unit> {

    /**
     * Listeners on each named table are notified, so dropping a name leaves that table's queries
     * stale.
     */
    override fun invoke(tables: (String) -> Unit) {
        tables("Conversation")
        tables("ConversationLegalHoldStatusChangeNotified")
        tables("LastMessage")
        tables("Message")
        tables("MessageAttachmentDraft")
        tables("MessageDraft")
    }
}
