package com.dorrotra.kalium.persistence

/**
 * Emits the names of the tables affected by clearing a proposal timer.
 */
internal fun ConversationsQueries.getClearProposalTimerTableNames(): Function1<(String) -> Unit, Unit> = {
      it("Conversation")
      it("ConversationLegalHoldStatusChangeNotified")
      it("LastMessage")
      it("Message")
      it("MessageAttachmentDraft")
      it("MessageDraft")
}
