package com.dorrotra.kalium.persistence

// Emits the names of the tables affected by the statement so their listeners get notified.
internal object UpdateMessageExpirationEmitter : Function1<(String) -> Unit, Unit> {

    /**
     * Each name must match a table name exactly; a missing or misspelled entry leaves queries on
     * that table stale after an expiration change.
     */
    override fun invoke(emit: Function1<String, Unit>) {
        // The list is alphabetical and identical to the other message-wide emitters; update them
        // together.
        emit.invoke("ButtonContent")
        emit.invoke("LastMessage")
        emit.invoke("Message")
        emit.invoke("MessageAssetContent")
        emit.invoke("MessageAssetTransferStatus")
        emit.invoke("MessageAttachments")
        emit.invoke("MessageConversationChangedContent")
        emit.invoke("MessageConversationLocationContent")
        emit.invoke("MessageConversationProtocolChangedContent")
        emit.invoke("MessageConversationProtocolChangedDuringACallContent")
        emit.invoke("MessageConversationReceiptModeChangedContent")
        emit.invoke("MessageConversationTimerChangedContent")
        emit.invoke("MessageDraft")
        emit.invoke("MessageFailedToDecryptContent")
        emit.invoke("MessageFederationTerminatedContent")
        emit.invoke("MessageLegalHoldContent")
        emit.invoke("MessageLinkPreview")
        emit.invoke("MessageMemberChangeContent")
        emit.invoke("MessageMention")
        emit.invoke("MessageMissedCallContent")
        emit.invoke("MessageNewConversationReceiptModeContent")
        emit.invoke("MessageRecipientFailure")
        emit.invoke("MessageRestrictedAssetContent")
        emit.invoke("MessageTextContent")
        emit.invoke("MessageUnknownContent")
        emit.invoke("Reaction")
        emit.invoke("Receipt")
        emit.invoke("UnreadEvent")
    }
}
