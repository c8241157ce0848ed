/*
 * Exposes the generated UserDatabaseImpl through two extensions on KClass<UserDatabase>, so
 * callers write UserDatabase::class.schema and UserDatabase::class.newInstance(...) as
 * GlobalDatabaseProvider does for GlobalDatabase. The schema goes to the driver first, so the file
 * is created or migrated before any query runs. newInstance then takes that driver and one adapter
 * per table that has custom-typed columns, and hands them to UserDatabaseImpl by position in the
 * same alphabetical order its parameters use. Adding such a table means adding its adapter at the
 * same place in both lists. The JvmName annotation keeps the Java-facing class named
 * UserDatabaseImplKt; without it, the file name UserDatabaseImplKt.kt would yield
 * UserDatabaseImplKtKt.
 */
@file:JvmName("UserDatabaseImplKt")

package com.dorrotra.kalium.persistence.persistence

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.dorrotra.kalium.persistence.Call
import com.dorrotra.kalium.persistence.Client
import com.dorrotra.kalium.persistence.Connection
import com.dorrotra.kalium.persistence.Conversation
import com.dorrotra.kalium.persistence.ConversationFolder
import com.dorrotra.kalium.persistence.ConversationLegalHoldStatusChangeNotified
import com.dorrotra.kalium.persistence.LabeledConversation
import com.dorrotra.kalium.persistence.LastMessage
import com.dorrotra.kalium.persistence.Member
import com.dorrotra.kalium.persistence.Message
import com.dorrotra.kalium.persistence.MessageAssetContent
import com.dorrotra.kalium.persistence.MessageAssetTransferStatus
import com.dorrotra.kalium.persistence.MessageAttachmentDraft
import com.dorrotra.kalium.persistence.MessageAttachments
import com.dorrotra.kalium.persistence.MessageConversationChangedContent
import com.dorrotra.kalium.persistence.MessageConversationLocationContent
import com.dorrotra.kalium.persistence.MessageConversationProtocolChangedContent
import com.dorrotra.kalium.persistence.MessageConversationProtocolChangedDuringACallContent
import com.dorrotra.kalium.persistence.MessageConversationReceiptModeChangedContent
import com.dorrotra.kalium.persistence.MessageConversationTimerChangedContent
import com.dorrotra.kalium.persistence.MessageDraft
import com.dorrotra.kalium.persistence.MessageFailedToDecryptContent
import com.dorrotra.kalium.persistence.MessageFederationTerminatedContent
import com.dorrotra.kalium.persistence.MessageLegalHoldContent
import com.dorrotra.kalium.persistence.MessageLinkPreview
import com.dorrotra.kalium.persistence.MessageMemberChangeContent
import com.dorrotra.kalium.persistence.MessageMention
import com.dorrotra.kalium.persistence.MessageMissedCallContent
import com.dorrotra.kalium.persistence.MessageNewConversationReceiptModeContent
import com.dorrotra.kalium.persistence.MessageRecipientFailure
import com.dorrotra.kalium.persistence.MessageRestrictedAssetContent
import com.dorrotra.kalium.persistence.MessageTextContent
import com.dorrotra.kalium.persistence.MessageUnknownContent
import com.dorrotra.kalium.persistence.NewClient
import com.dorrotra.kalium.persistence.Reaction
import com.dorrotra.kalium.persistence.Receipt
import com.dorrotra.kalium.persistence.SelfUser
import com.dorrotra.kalium.persistence.Service
import com.dorrotra.kalium.persistence.UnreadEvent
import com.dorrotra.kalium.persistence.User
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.content.ButtonContent
import kotlin.reflect.KClass

/**
 * The receiver only scopes the name: its value is never read, and every call returns the one
 * Schema object. QueryResult.Value marks the schema as synchronous, the form AndroidSqliteDriver
 * accepts. The driver creates the tables from it when the file is new and migrates an older file
 * when it opens, so the driver must be built from this schema before newInstance wraps it.
 */
internal val KClass<UserDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
get() = UserDatabaseImpl.Schema

/**
 * Builds a UserDatabase on the given driver, passing each adapter to the query classes that map
 * its columns.
 */
@Suppress("LongParameterList")
internal fun KClass<UserDatabase>.newInstance(
  driver: SqlDriver,
  ButtonContentAdapter: ButtonContent.Adapter,
  CallAdapter: Call.Adapter,
  ClientAdapter: Client.Adapter,
  ConnectionAdapter: Connection.Adapter,
  ConversationAdapter: Conversation.Adapter,
  ConversationFolderAdapter: ConversationFolder.Adapter,
  ConversationLegalHoldStatusChangeNotifiedAdapter: ConversationLegalHoldStatusChangeNotified.Adapter,
  LabeledConversationAdapter: LabeledConversation.Adapter,
  LastMessageAdapter: LastMessage.Adapter,
  MemberAdapter: Member.Adapter,
  MessageAdapter: Message.Adapter,
  MessageAssetContentAdapter: MessageAssetContent.Adapter,
  MessageAssetTransferStatusAdapter: MessageAssetTransferStatus.Adapter,
  MessageAttachmentDraftAdapter: MessageAttachmentDraft.Adapter,
  MessageAttachmentsAdapter: MessageAttachments.Adapter,
  MessageConversationChangedContentAdapter: MessageConversationChangedContent.Adapter,
  MessageConversationLocationContentAdapter: MessageConversationLocationContent.Adapter,
  MessageConversationProtocolChangedContentAdapter: MessageConversationProtocolChangedContent.Adapter,
  MessageConversationProtocolChangedDuringACallContentAdapter:
      MessageConversationProtocolChangedDuringACallContent.Adapter,
  MessageConversationReceiptModeChangedContentAdapter: MessageConversationReceiptModeChangedContent.Adapter,
  MessageConversationTimerChangedContentAdapter: MessageConversationTimerChangedContent.Adapter,
  MessageDraftAdapter: MessageDraft.Adapter,
  MessageFailedToDecryptContentAdapter: MessageFailedToDecryptContent.Adapter,
  MessageFederationTerminatedContentAdapter: MessageFederationTerminatedContent.Adapter,
  MessageLegalHoldContentAdapter: MessageLegalHoldContent.Adapter,
  MessageLinkPreviewAdapter: MessageLinkPreview.Adapter,
  MessageMemberChangeContentAdapter: MessageMemberChangeContent.Adapter,
  MessageMentionAdapter: MessageMention.Adapter,
  MessageMissedCallContentAdapter: MessageMissedCallContent.Adapter,
  MessageNewConversationReceiptModeContentAdapter: MessageNewConversationReceiptModeContent.Adapter,
  MessageRecipientFailureAdapter: MessageRecipientFailure.Adapter,
  MessageRestrictedAssetContentAdapter: MessageRestrictedAssetContent.Adapter,
  MessageTextContentAdapter: MessageTextContent.Adapter,
  MessageUnknownContentAdapter: MessageUnknownContent.Adapter,
  NewClientAdapter: NewClient.Adapter,
  ReactionAdapter: Reaction.Adapter,
  ReceiptAdapter: Receipt.Adapter,
  SelfUserAdapter: SelfUser.Adapter,
  ServiceAdapter: Service.Adapter,
  UnreadEventAdapter: UnreadEvent.Adapter,
  UserAdapter: User.Adapter,
): UserDatabase = UserDatabaseImpl(
  driver,
  ButtonContentAdapter,
  CallAdapter,
  ClientAdapter,
  ConnectionAdapter,
  ConversationAdapter,
  ConversationFolderAdapter,
  ConversationLegalHoldStatusChangeNotifiedAdapter,
  LabeledConversationAdapter,
  LastMessageAdapter,
  MemberAdapter,
  MessageAdapter,
  MessageAssetContentAdapter,
  MessageAssetTransferStatusAdapter,
  MessageAttachmentDraftAdapter,
  MessageAttachmentsAdapter,
  MessageConversationChangedContentAdapter,
  MessageConversationLocationContentAdapter,
  MessageConversationProtocolChangedContentAdapter,
  MessageConversationProtocolChangedDuringACallContentAdapter,
  MessageConversationReceiptModeChangedContentAdapter,
  MessageConversationTimerChangedContentAdapter,
  MessageDraftAdapter,
  MessageFailedToDecryptContentAdapter,
  MessageFederationTerminatedContentAdapter,
  MessageLegalHoldContentAdapter,
  MessageLinkPreviewAdapter,
  MessageMemberChangeContentAdapter,
  MessageMentionAdapter,
  MessageMissedCallContentAdapter,
  MessageNewConversationReceiptModeContentAdapter,
  MessageRecipientFailureAdapter,
  MessageRestrictedAssetContentAdapter,
  MessageTextContentAdapter,
  MessageUnknownContentAdapter,
  NewClientAdapter,
  ReactionAdapter,
  ReceiptAdapter,
  SelfUserAdapter,
  ServiceAdapter,
  UnreadEventAdapter,
  UserAdapter
)
