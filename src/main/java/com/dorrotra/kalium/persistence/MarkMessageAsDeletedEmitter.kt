/*
 * Reports which tables a markMessageAsDeleted statement touches. Invoking the object with a String
 * callback calls it once for each table name: 28 fixed names, in alphabetical order. The caller
 * can then act on each affected table.
 */
package com.dorrotra.kalium.persistence

/** Emits the tables affected by markMessageAsDeleted. */
internal object MarkMessageAsDeletedEmitter : Function1<Function1<String, Unit>, Unit> by({
      /**
       * The names are literals and the object holds no state, so every call emits the same
       * sequence; if the callback throws, the remaining names are not emitted.
       */
      it.invoke("ButtonContent")
      it.invoke("LastMessage")
      it.invoke("Message")
      it.invoke("MessageAssetContent")
      it.invoke("MessageAssetTransferStatus")
      it.invoke("MessageAttachments")
      it.invoke("MessageConversationChangedContent")
      it.invoke("MessageConversationLocationContent")
      it.invoke("MessageConversationProtocolChangedContent")
      it.invoke("MessageConversationProtocolChangedDuringACallContent")
      it.invoke("MessageConversationReceiptModeChangedContent")
      it.invoke("MessageConversationTimerChangedContent")
      it.invoke("MessageDraft")
      it.invoke("MessageFailedToDecryptContent")
      it.invoke("MessageFederationTerminatedContent")
      it.invoke("MessageLegalHoldContent")
      it.invoke("MessageLinkPreview")
      it.invoke("MessageMemberChangeContent")
      it.invoke("MessageMention")
      it.invoke("MessageMissedCallContent")
      it.invoke("MessageNewConversationReceiptModeContent")
      it.invoke("MessageRecipientFailure")
      it.invoke("MessageRestrictedAssetContent")
      it.invoke("MessageTextContent")
      it.invoke("MessageUnknownContent")
      it.invoke("Reaction")
      it.invoke("Receipt")
      it.invoke("UnreadEvent")
    })
