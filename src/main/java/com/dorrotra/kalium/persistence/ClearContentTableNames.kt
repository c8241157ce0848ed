package com.dorrotra.kalium.persistence

/**
 * Emits the names of the tables affected by clearing a conversation's content.
 */
internal fun ConversationsQueries.getClearContentTableNames(): Function1<(String) -> Unit, Unit> = {
      it("Asset")
      it("ButtonContent")
      it("LastMessage")
      it("Message")
      it("MessageAssetContent")
      it("MessageAssetTransferStatus")
      it("MessageAttachments")
      it("MessageConversationChangedContent")
      it("MessageConversationLocationContent")
      it("MessageConversationProtocolChangedContent")
      it("MessageConversationProtocolChangedDuringACallContent")
      it("MessageConversationReceiptModeChangedContent")
      it("MessageConversationTimerChangedContent")
      it("MessageDraft")
      it("MessageFailedToDecryptContent")
      it("MessageFederationTerminatedContent")
      it("MessageLegalHoldContent")
      it("MessageLinkPreview")
      it("MessageMemberChangeContent")
      it("MessageMention")
      it("MessageMissedCallContent")
      it("MessageNewConversationReceiptModeContent")
      it("MessageRecipientFailure")
      it("MessageRestrictedAssetContent")
      it("MessageTextContent")
      it("MessageUnknownContent")
      it("Reaction")
      it("Receipt")
      it("UnreadEvent")
}
