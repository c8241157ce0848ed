/*
 * Wraps the message tables of a SQLite database behind typed calls, built on SQLDelight's driver
 * and Query types. Each read returns a Query that binds its arguments and decodes columns through
 * the adapters passed to the constructor. A read re-runs for its listeners whenever any table it
 * names is notified. Each write runs one statement, or several inside transaction, on the shared
 * driver. It then calls notifyQueries with the tables it touched, and that call is the only thing
 * that wakes those listeners. Each generic read also has a twin that passes a generated data class
 * constructor as the mapper. Reads whose SQL text depends on argument counts are inner Query
 * classes whose execute rebuilds the text on every run.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import com.dorrotra.kalium.persistence.dao.message.RecipientFailureTypeEntity
import kotlin.jvm.functions.FunctionN
import kotlinx.datetime.Instant

/**
 * Each adapter field converts between a Kotlin type and the value stored in one table's columns.
 * Binding calls encode and cursor reads call decode, so a column must pass through the same
 * adapter both ways. If it does not, the strings or numbers written will not equal the ones
 * compared in a WHERE clause and lookups silently find nothing. The driver goes to TransacterImpl,
 * which supplies the transaction, notifyQueries and createArguments calls used throughout.
 */
public class MessagesQueries(
  driver: SqlDriver,
  internal val MessageAdapter: Message.Adapter,
  internal val MessageLinkPreviewAdapter: MessageLinkPreview.Adapter,
  internal val MessageMentionAdapter: MessageMention.Adapter,
  internal val MessageTextContentAdapter: MessageTextContent.Adapter,
  internal val MessageAssetContentAdapter: MessageAssetContent.Adapter,
  internal val MessageMemberChangeContentAdapter: MessageMemberChangeContent.Adapter,
  internal val MessageUnknownContentAdapter: MessageUnknownContent.Adapter,
  internal val MessageRestrictedAssetContentAdapter: MessageRestrictedAssetContent.Adapter,
  internal val MessageConversationLocationContentAdapter: MessageConversationLocationContent.Adapter,
  internal val MessageFederationTerminatedContentAdapter: MessageFederationTerminatedContent.Adapter,
  internal val MessageFailedToDecryptContentAdapter: MessageFailedToDecryptContent.Adapter,
  internal val MessageMissedCallContentAdapter: MessageMissedCallContent.Adapter,
  internal val MessageConversationChangedContentAdapter: MessageConversationChangedContent.Adapter,
  internal val MessageNewConversationReceiptModeContentAdapter: MessageNewConversationReceiptModeContent.Adapter,
  internal val MessageConversationReceiptModeChangedContentAdapter: MessageConversationReceiptModeChangedContent.Adapter,
  internal val MessageConversationTimerChangedContentAdapter: MessageConversationTimerChangedContent.Adapter,
  internal val MessageConversationProtocolChangedContentAdapter: MessageConversationProtocolChangedContent.Adapter,
  internal val MessageConversationProtocolChangedDuringACallContentAdapter: MessageConversationProtocolChangedDuringACallContent.Adapter,
  internal val MessageLegalHoldContentAdapter: MessageLegalHoldContent.Adapter,
  internal val LastMessageAdapter: LastMessage.Adapter,
  internal val MessageRecipientFailureAdapter: MessageRecipientFailure.Adapter,
  internal val UserAdapter: User.Adapter,
) : TransacterImpl(driver) {
  // Yields a single 0 or 1 worked out in SQL by NeedsToBeNotifiedQuery. It draws on the message's
  // preview row, the conversation's muted status and the self user's availability. The value
  // arrives as a Long because SQLite has no boolean type. When no preview row matches the id and
  // conversation, the query returns no row at all. Callers therefore need executeAsOneOrNull, or
  // must handle the failure of executeAsOne.
  public fun needsToBeNotified(id: String, conversationId: QualifiedIDEntity): Query<Long> =
      NeedsToBeNotifiedQuery(id, conversationId) { cursor ->
    cursor.getLong(0)!!
  }

  // Counts, per conversation, messages created after that conversation's last_read_date that meet
  // three conditions: they are not sent by the self user, are VISIBLE, and are TEXT, ASSET, KNOCK
  // or MISSED_CALL. Rows are grouped after filtering, so a conversation with nothing unread is
  // absent from the result rather than given a zero. The join to SelfUser has no ON clause and
  // pairs each message with the self user row; an empty SelfUser table therefore makes every count
  // vanish.
  public fun <T : Any> getUnreadMessagesCount(mapper: (conversation_id: QualifiedIDEntity,
      COUNT: Long) -> T): Query<T> = Query(1031_373_530, arrayOf("Message", "SelfUser", "Conversation"), driver, "Messages.sq", "getUnreadMessagesCount", """
  |SELECT
  |    conversation_id,
  |    COUNT()
  |FROM Message
  |JOIN SelfUser
  |JOIN Conversation ON Conversation.qualified_id = Message.conversation_id
  |WHERE Message.creation_date > Conversation.last_read_date
  |AND Message.sender_user_id != SelfUser.id
  |AND visibility = 'VISIBLE'
  |AND content_type IN ('TEXT', 'ASSET', 'KNOCK', 'MISSED_CALL')
  |GROUP BY conversation_id
  """.trimMargin()) { cursor ->
    mapper(
      MessageAdapter.conversation_idAdapter.decode(cursor.getString(0)!!),
      cursor.getLong(1)!!
    )
  }

  // Runs the same grouped count and packs each row into a GetUnreadMessagesCount through its
  // constructor reference.
  public fun getUnreadMessagesCount(): Query<GetUnreadMessagesCount> =
      getUnreadMessagesCount(::GetUnreadMessagesCount)

  // Reads the sender of one message. Both id and conversation_id filter the row, and the
  // conversation id is encoded exactly as on insert so the stored strings compare equal.
  public fun getMessageSenderId(id: String, conversation_id: QualifiedIDEntity): Query<QualifiedIDEntity> = GetMessageSenderIdQuery(id, conversation_id) { cursor ->
    MessageAdapter.sender_user_idAdapter.decode(cursor.getString(0)!!)
  }

  // Returns SQLite's changes(), the number of rows altered by the most recent INSERT, UPDATE or
  // DELETE on the same connection. It names no tables, so it cannot be observed and must run right
  // after the write it measures, on that connection. Example: just after insertOrIgnoreMessage it
  // gives 1 when the row was added and 0 when the insert was ignored as a conflict.
  public fun selectChangedRows(): ExecutableQuery<Long> = Query(-1_841_943_499, driver, "Messages.sq", "selectChangedRows", "SELECT changes()") { cursor ->
    cursor.getLong(0)!!
  }

  // Counts how many of the given ids exist in one conversation. IN matches each stored row once,
  // so repeating an id in ids does not raise the count. For ids [a, b, c] with only a and c stored
  // in that conversation, the result is 2.
  public fun countExistingMessages(ids: Collection<String>, conversationId: QualifiedIDEntity):
      Query<Long> = CountExistingMessagesQuery(ids, conversationId) { cursor ->
    cursor.getLong(0)!!
  }

  // Works like countExistingMessages but counts only rows whose status equals readStatus. For ids
  // [a, b] where a is at readStatus and b is not, the result is 1.
  public fun countReadMessages(
    ids: Collection<String>,
    conversationId: QualifiedIDEntity,
    readStatus: MessageEntity.Status,
  ): Query<Long> = CountReadMessagesQuery(ids, conversationId, readStatus) { cursor ->
    cursor.getLong(0)!!
  }

  // Decodes the visibility column of one message found by id and conversation. No row is returned
  // when the pair does not exist.
  public fun selectMessageVisibility(id: String, conversation_id: QualifiedIDEntity):
      Query<MessageEntity.Visibility> = SelectMessageVisibilityQuery(id, conversation_id) { cursor ->
    MessageAdapter.visibilityAdapter.decode(cursor.getString(0)!!)
  }

  // Maps the twelve Message columns by position, in the order SELECT * returns them in
  // GetMessageQuery. Values read with !! throw NullPointerException if the column holds NULL.
  // Nullable dates pass through ?.let so a NULL skips the adapter and stays null.
  // expire_after_millis is handed over as the raw Long with no adapter.
  public fun <T : Any> getMessage(
    id: String,
    conversation_id: QualifiedIDEntity,
    mapper: (
      id: String,
      content_type: MessageEntity.ContentType,
      conversation_id: QualifiedIDEntity,
      creation_date: Instant,
      sender_user_id: QualifiedIDEntity,
      sender_client_id: String?,
      status: MessageEntity.Status,
      last_edit_date: Instant?,
      visibility: MessageEntity.Visibility,
      expects_read_confirmation: Boolean,
      expire_after_millis: Long?,
      self_deletion_end_date: Instant?,
    ) -> T,
  ): Query<T> = GetMessageQuery(id, conversation_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      MessageAdapter.content_typeAdapter.decode(cursor.getString(1)!!),
      MessageAdapter.conversation_idAdapter.decode(cursor.getString(2)!!),
      MessageAdapter.creation_dateAdapter.decode(cursor.getLong(3)!!),
      MessageAdapter.sender_user_idAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5),
      MessageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)?.let { MessageAdapter.last_edit_dateAdapter.decode(it) },
      MessageAdapter.visibilityAdapter.decode(cursor.getString(8)!!),
      cursor.getBoolean(9)!!,
      cursor.getLong(10),
      cursor.getLong(11)?.let { MessageAdapter.self_deletion_end_dateAdapter.decode(it) }
    )
  }

  // Builds the generated Message class from the same twelve columns.
  public fun getMessage(id: String, conversation_id: QualifiedIDEntity): Query<Message> =
      getMessage(id, conversation_id, ::Message)

  // Maps the 92 MessageDetailsView columns by position. The view's column order must match these
  // indices exactly. Latitude and longitude are stored as doubles and narrowed back to Float.
  public fun <T : Any> selectById(
    id: String,
    conversationId: QualifiedIDEntity,
    mapper: (
      id: String,
      conversationId: QualifiedIDEntity,
      contentType: MessageEntity.ContentType,
      date: Instant,
      senderUserId: QualifiedIDEntity,
      senderClientId: String?,
      status: MessageEntity.Status,
      lastEditTimestamp: Instant?,
      visibility: MessageEntity.Visibility,
      expectsReadConfirmation: Boolean,
      expireAfterMillis: Long?,
      selfDeletionEndDate: Instant?,
      readCount: Long,
      senderName: String?,
      senderHandle: String?,
      senderEmail: String?,
      senderPhone: String?,
      senderAccentId: Int,
      senderTeamId: String?,
      senderConnectionStatus: ConnectionEntity.State,
      senderPreviewAssetId: QualifiedIDEntity?,
      senderCompleteAssetId: QualifiedIDEntity?,
      senderAvailabilityStatus: UserAvailabilityStatusEntity,
      senderUserType: UserTypeEntity,
      senderBotService: BotIdEntity?,
      senderIsDeleted: Boolean,
      senderExpiresAt: Instant?,
      senderDefederated: Boolean,
      senderSupportedProtocols: Set<SupportedProtocolEntity>?,
      senderActiveOneOnOneConversationId: QualifiedIDEntity?,
      senderIsProteusVerified: Long,
      senderIsUnderLegalHold: Long,
      isSelfMessage: Boolean,
      text: String?,
      isQuotingSelfUser: Boolean?,
      assetSize: Long?,
      assetName: String?,
      assetMimeType: String?,
      assetOtrKey: ByteArray?,
      assetSha256: ByteArray?,
      assetId: String?,
      assetToken: String?,
      assetDomain: String?,
      assetEncryptionAlgorithm: String?,
      assetWidth: Int?,
      assetHeight: Int?,
      assetDuration: Long?,
      assetNormalizedLoudness: ByteArray?,
      assetDataPath: String?,
      callerId: QualifiedIDEntity?,
      memberChangeList: List<QualifiedIDEntity>?,
      memberChangeType: MessageEntity.MemberChangeType?,
      unknownContentTypeName: String?,
      unknownContentData: ByteArray?,
      restrictedAssetMimeType: String?,
      restrictedAssetSize: Long?,
      restrictedAssetName: String?,
      failedToDecryptData: ByteArray?,
      decryptionErrorCode: Long?,
      isDecryptionResolved: Boolean?,
      conversationName: String?,
      allReactionsJson: String,
      selfReactionsJson: String,
      mentions: String,
      attachments: String?,
      quotedMessageId: String?,
      quotedSenderId: QualifiedIDEntity?,
      isQuoteVerified: Boolean?,
      quotedSenderName: String?,
      quotedMessageDateTime: Instant?,
      quotedMessageEditTimestamp: Instant?,
      quotedMessageVisibility: MessageEntity.Visibility?,
      quotedMessageContentType: MessageEntity.ContentType?,
      quotedTextBody: String?,
      quotedAssetMimeType: String?,
      quotedAssetName: String?,
      quotedLocationName: String?,
      newConversationReceiptMode: Boolean?,
      conversationReceiptModeChanged: Boolean?,
      messageTimerChanged: Long?,
      recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
      recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
      buttonsJson: String,
      federationDomainList: List<String>?,
      federationType: MessageEntity.FederationType?,
      conversationProtocolChanged: ConversationEntity.Protocol?,
      latitude: Float?,
      longitude: Float?,
      locationName: String?,
      locationZoom: Int?,
      legalHoldMemberList: List<QualifiedIDEntity>?,
      legalHoldType: MessageEntity.LegalHoldType?,
    ) -> T,
  ): Query<T> = SelectByIdQuery(id, conversationId) { cursor ->
    SelectByConversationIdAndVisibilityCursorMapper(mapper as FunctionN<*>, this)(cursor) as T
  }

  // Packs each row into a MessageDetailsView. The query re-runs when any of the 26 tables listed
  // in SelectByIdQuery is notified.
  public fun selectById(id: String, conversationId: QualifiedIDEntity):
      Query<MessageDetailsView> = selectById(id, conversationId, ::MessageDetailsView)

  // Counts a conversation's messages whose visibility is any of the given values. An empty
  // collection produces an empty IN list, which SQLite accepts and matches against nothing, so the
  // count is 0.
  public fun countByConversationIdAndVisibility(conversation_id: QualifiedIDEntity,
      visibility: Collection<MessageEntity.Visibility>): Query<Long> =
      CountByConversationIdAndVisibilityQuery(conversation_id, visibility) { cursor ->
    cursor.getLong(0)!!
  }

  // Pages through one conversation's detail rows, newest date first. The mapper lambda has more
  // parameters than Kotlin's fixed Function interfaces allow, so it is treated as FunctionN. It is
  // handed, together with this queries object, to SelectByConversationIdAndVisibilityCursorMapper,
  // which builds each T from the cursor. The result is cast back to T without a check. With limit
  // 50 and offset 100, rows 101 to 150 of the date-descending list are returned.
  public fun <T : Any> selectByConversationIdAndVisibility(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      conversationId: QualifiedIDEntity,
      contentType: MessageEntity.ContentType,
      date: Instant,
      senderUserId: QualifiedIDEntity,
      senderClientId: String?,
      status: MessageEntity.Status,
      lastEditTimestamp: Instant?,
      visibility: MessageEntity.Visibility,
      expectsReadConfirmation: Boolean,
      expireAfterMillis: Long?,
      selfDeletionEndDate: Instant?,
      readCount: Long,
      senderName: String?,
      senderHandle: String?,
      senderEmail: String?,
      senderPhone: String?,
      senderAccentId: Int,
      senderTeamId: String?,
      senderConnectionStatus: ConnectionEntity.State,
      senderPreviewAssetId: QualifiedIDEntity?,
      senderCompleteAssetId: QualifiedIDEntity?,
      senderAvailabilityStatus: UserAvailabilityStatusEntity,
      senderUserType: UserTypeEntity,
      senderBotService: BotIdEntity?,
      senderIsDeleted: Boolean,
      senderExpiresAt: Instant?,
      senderDefederated: Boolean,
      senderSupportedProtocols: Set<SupportedProtocolEntity>?,
      senderActiveOneOnOneConversationId: QualifiedIDEntity?,
      senderIsProteusVerified: Long,
      senderIsUnderLegalHold: Long,
      isSelfMessage: Boolean,
      text: String?,
      isQuotingSelfUser: Boolean?,
      assetSize: Long?,
      assetName: String?,
      assetMimeType: String?,
      assetOtrKey: ByteArray?,
      assetSha256: ByteArray?,
      assetId: String?,
      assetToken: String?,
      assetDomain: String?,
      assetEncryptionAlgorithm: String?,
      assetWidth: Int?,
      assetHeight: Int?,
      assetDuration: Long?,
      assetNormalizedLoudness: ByteArray?,
      assetDataPath: String?,
      callerId: QualifiedIDEntity?,
      memberChangeList: List<QualifiedIDEntity>?,
      memberChangeType: MessageEntity.MemberChangeType?,
      unknownContentTypeName: String?,
      unknownContentData: ByteArray?,
      restrictedAssetMimeType: String?,
      restrictedAssetSize: Long?,
      restrictedAssetName: String?,
      failedToDecryptData: ByteArray?,
      decryptionErrorCode: Long?,
      isDecryptionResolved: Boolean?,
      conversationName: String?,
      allReactionsJson: String,
      selfReactionsJson: String,
      mentions: String,
      attachments: String?,
      quotedMessageId: String?,
      quotedSenderId: QualifiedIDEntity?,
      isQuoteVerified: Boolean?,
      quotedSenderName: String?,
      quotedMessageDateTime: Instant?,
      quotedMessageEditTimestamp: Instant?,
      quotedMessageVisibility: MessageEntity.Visibility?,
      quotedMessageContentType: MessageEntity.ContentType?,
      quotedTextBody: String?,
      quotedAssetMimeType: String?,
      quotedAssetName: String?,
      quotedLocationName: String?,
      newConversationReceiptMode: Boolean?,
      conversationReceiptModeChanged: Boolean?,
      messageTimerChanged: Long?,
      recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
      recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
      buttonsJson: String,
      federationDomainList: List<String>?,
      federationType: MessageEntity.FederationType?,
      conversationProtocolChanged: ConversationEntity.Protocol?,
      latitude: Float?,
      longitude: Float?,
      locationName: String?,
      locationZoom: Int?,
      legalHoldMemberList: List<QualifiedIDEntity>?,
      legalHoldType: MessageEntity.LegalHoldType?,
    ) -> T,
  ): Query<T> = SelectByConversationIdAndVisibilityQuery(conversationId, visibility, limit, offset) { cursor ->
    SelectByConversationIdAndVisibilityCursorMapper(mapper as FunctionN<*>, this)(cursor) as T
  }

  // Same paging, producing MessageDetailsView rows.
  public fun selectByConversationIdAndVisibility(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    limit: Long,
    offset: Long,
  ): Query<MessageDetailsView> = selectByConversationIdAndVisibility(conversationId, visibility,
      limit, offset, ::MessageDetailsView)

  // Uses the same paging as selectByConversationIdAndVisibility, narrowed to rows whose
  // expireAfterMillis is set and at least expireAfterThreshold. A null threshold binds NULL, the
  // >= test is then NULL for every row, and nothing is returned. With threshold 60_000, rows at
  // 60_000 and 300_000 are kept and a row at 10_000 is dropped.
  public fun <T : Any> selectSavedMessagesByConversationIdAndVisibility(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    expireAfterThreshold: Long?,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      conversationId: QualifiedIDEntity,
      contentType: MessageEntity.ContentType,
      date: Instant,
      senderUserId: QualifiedIDEntity,
      senderClientId: String?,
      status: MessageEntity.Status,
      lastEditTimestamp: Instant?,
      visibility: MessageEntity.Visibility,
      expectsReadConfirmation: Boolean,
      expireAfterMillis: Long?,
      selfDeletionEndDate: Instant?,
      readCount: Long,
      senderName: String?,
      senderHandle: String?,
      senderEmail: String?,
      senderPhone: String?,
      senderAccentId: Int,
      senderTeamId: String?,
      senderConnectionStatus: ConnectionEntity.State,
      senderPreviewAssetId: QualifiedIDEntity?,
      senderCompleteAssetId: QualifiedIDEntity?,
      senderAvailabilityStatus: UserAvailabilityStatusEntity,
      senderUserType: UserTypeEntity,
      senderBotService: BotIdEntity?,
      senderIsDeleted: Boolean,
      senderExpiresAt: Instant?,
      senderDefederated: Boolean,
      senderSupportedProtocols: Set<SupportedProtocolEntity>?,
      senderActiveOneOnOneConversationId: QualifiedIDEntity?,
      senderIsProteusVerified: Long,
      senderIsUnderLegalHold: Long,
      isSelfMessage: Boolean,
      text: String?,
      isQuotingSelfUser: Boolean?,
      assetSize: Long?,
      assetName: String?,
      assetMimeType: String?,
      assetOtrKey: ByteArray?,
      assetSha256: ByteArray?,
      assetId: String?,
      assetToken: String?,
      assetDomain: String?,
      assetEncryptionAlgorithm: String?,
      assetWidth: Int?,
      assetHeight: Int?,
      assetDuration: Long?,
      assetNormalizedLoudness: ByteArray?,
      assetDataPath: String?,
      callerId: QualifiedIDEntity?,
      memberChangeList: List<QualifiedIDEntity>?,
      memberChangeType: MessageEntity.MemberChangeType?,
      unknownContentTypeName: String?,
      unknownContentData: ByteArray?,
      restrictedAssetMimeType: String?,
      restrictedAssetSize: Long?,
      restrictedAssetName: String?,
      failedToDecryptData: ByteArray?,
      decryptionErrorCode: Long?,
      isDecryptionResolved: Boolean?,
      conversationName: String?,
      allReactionsJson: String,
      selfReactionsJson: String,
      mentions: String,
      attachments: String?,
      quotedMessageId: String?,
      quotedSenderId: QualifiedIDEntity?,
      isQuoteVerified: Boolean?,
      quotedSenderName: String?,
      quotedMessageDateTime: Instant?,
      quotedMessageEditTimestamp: Instant?,
      quotedMessageVisibility: MessageEntity.Visibility?,
      quotedMessageContentType: MessageEntity.ContentType?,
      quotedTextBody: String?,
      quotedAssetMimeType: String?,
      quotedAssetName: String?,
      quotedLocationName: String?,
      newConversationReceiptMode: Boolean?,
      conversationReceiptModeChanged: Boolean?,
      messageTimerChanged: Long?,
      recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
      recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
      buttonsJson: String,
      federationDomainList: List<String>?,
      federationType: MessageEntity.FederationType?,
      conversationProtocolChanged: ConversationEntity.Protocol?,
      latitude: Float?,
      longitude: Float?,
      locationName: String?,
      locationZoom: Int?,
      legalHoldMemberList: List<QualifiedIDEntity>?,
      legalHoldType: MessageEntity.LegalHoldType?,
    ) -> T,
  ): Query<T> = SelectSavedMessagesByConversationIdAndVisibilityQuery(conversationId, visibility,
      expireAfterThreshold, limit, offset) { cursor ->
    SelectByConversationIdAndVisibilityCursorMapper(mapper as FunctionN<*>, this)(cursor) as T
  }

  // Same saved-message page, producing MessageDetailsView rows.
  public fun selectSavedMessagesByConversationIdAndVisibility(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    expireAfterThreshold: Long?,
    limit: Long,
    offset: Long,
  ): Query<MessageDetailsView> = selectSavedMessagesByConversationIdAndVisibility(conversationId,
      visibility, expireAfterThreshold, limit, offset, ::MessageDetailsView)

  // Returns the detail rows that LastMessage points at for the listed conversations. A
  // conversation without a LastMessage row, or whose pointed-at message is not in
  // MessageDetailsView, contributes nothing, so the result can be shorter than conversationIds.
  // The SQL has no ORDER BY, so row order is not defined. LastMessage is also listened to, so
  // repointing it refreshes the result.
  public fun <T : Any> selectLastMessagesByConversationIds(conversationIds:
      Collection<QualifiedIDEntity>, mapper: (
      id: String,
      conversationId: QualifiedIDEntity,
      contentType: MessageEntity.ContentType,
      date: Instant,
      senderUserId: QualifiedIDEntity,
      senderClientId: String?,
      status: MessageEntity.Status,
      lastEditTimestamp: Instant?,
      visibility: MessageEntity.Visibility,
      expectsReadConfirmation: Boolean,
      expireAfterMillis: Long?,
      selfDeletionEndDate: Instant?,
      readCount: Long,
      senderName: String?,
      senderHandle: String?,
      senderEmail: String?,
      senderPhone: String?,
      senderAccentId: Int,
      senderTeamId: String?,
      senderConnectionStatus: ConnectionEntity.State,
      senderPreviewAssetId: QualifiedIDEntity?,
      senderCompleteAssetId: QualifiedIDEntity?,
      senderAvailabilityStatus: UserAvailabilityStatusEntity,
      senderUserType: UserTypeEntity,
      senderBotService: BotIdEntity?,
      senderIsDeleted: Boolean,
      senderExpiresAt: Instant?,
      senderDefederated: Boolean,
      senderSupportedProtocols: Set<SupportedProtocolEntity>?,
      senderActiveOneOnOneConversationId: QualifiedIDEntity?,
      senderIsProteusVerified: Long,
      senderIsUnderLegalHold: Long,
      isSelfMessage: Boolean,
      text: String?,
      isQuotingSelfUser: Boolean?,
      assetSize: Long?,
      assetName: String?,
      assetMimeType: String?,
      assetOtrKey: ByteArray?,
      assetSha256: ByteArray?,
      assetId: String?,
      assetToken: String?,
      assetDomain: String?,
      assetEncryptionAlgorithm: String?,
      assetWidth: Int?,
      assetHeight: Int?,
      assetDuration: Long?,
      assetNormalizedLoudness: ByteArray?,
      assetDataPath: String?,
      callerId: QualifiedIDEntity?,
      memberChangeList: List<QualifiedIDEntity>?,
      memberChangeType: MessageEntity.MemberChangeType?,
      unknownContentTypeName: String?,
      unknownContentData: ByteArray?,
      restrictedAssetMimeType: String?,
      restrictedAssetSize: Long?,
      restrictedAssetName: String?,
      failedToDecryptData: ByteArray?,
      decryptionErrorCode: Long?,
      isDecryptionResolved: Boolean?,
      conversationName: String?,
      allReactionsJson: String,
      selfReactionsJson: String,
      mentions: String,
      attachments: String?,
      quotedMessageId: String?,
      quotedSenderId: QualifiedIDEntity?,
      isQuoteVerified: Boolean?,
      quotedSenderName: String?,
      quotedMessageDateTime: Instant?,
      quotedMessageEditTimestamp: Instant?,
      quotedMessageVisibility: MessageEntity.Visibility?,
      quotedMessageContentType: MessageEntity.ContentType?,
      quotedTextBody: String?,
      quotedAssetMimeType: String?,
      quotedAssetName: String?,
      quotedLocationName: String?,
      newConversationReceiptMode: Boolean?,
      conversationReceiptModeChanged: Boolean?,
      messageTimerChanged: Long?,
      recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
      recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
      buttonsJson: String,
      federationDomainList: List<String>?,
      federationType: MessageEntity.FederationType?,
      conversationProtocolChanged: ConversationEntity.Protocol?,
      latitude: Float?,
      longitude: Float?,
      locationName: String?,
      locationZoom: Int?,
      legalHoldMemberList: List<QualifiedIDEntity>?,
      legalHoldType: MessageEntity.LegalHoldType?,
  ) -> T): Query<T> = SelectLastMessagesByConversationIdsQuery(conversationIds) { cursor ->
    SelectByConversationIdAndVisibilityCursorMapper(mapper as FunctionN<*>, this)(cursor) as T
  }

  // Same last-message read, producing MessageDetailsView rows.
  public fun selectLastMessagesByConversationIds(conversationIds: Collection<QualifiedIDEntity>):
      Query<MessageDetailsView> = selectLastMessagesByConversationIds(conversationIds,
      ::MessageDetailsView)

  // Returns every row of a conversation whose date is strictly after the given date, newest first,
  // with no paging. Unlike most detail reads here, the cursor mapper object is given directly as
  // the Query's mapper instead of being wrapped in a lambda. The mapper lambda is cast to
  // FunctionN<T> for it.
  public fun <T : Any> selectMessagesByConversationIdAndVisibilityAfterDate(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    date: Instant,
    mapper: (
      id: String,
      conversationId: QualifiedIDEntity,
      contentType: MessageEntity.ContentType,
      date: Instant,
      senderUserId: QualifiedIDEntity,
      senderClientId: String?,
      status: MessageEntity.Status,
      lastEditTimestamp: Instant?,
      visibility: MessageEntity.Visibility,
      expectsReadConfirmation: Boolean,
      expireAfterMillis: Long?,
      selfDeletionEndDate: Instant?,
      readCount: Long,
      senderName: String?,
      senderHandle: String?,
      senderEmail: String?,
      senderPhone: String?,
      senderAccentId: Int,
      senderTeamId: String?,
      senderConnectionStatus: ConnectionEntity.State,
      senderPreviewAssetId: QualifiedIDEntity?,
      senderCompleteAssetId: QualifiedIDEntity?,
      senderAvailabilityStatus: UserAvailabilityStatusEntity,
      senderUserType: UserTypeEntity,
      senderBotService: BotIdEntity?,
      senderIsDeleted: Boolean,
      senderExpiresAt: Instant?,
      senderDefederated: Boolean,
      senderSupportedProtocols: Set<SupportedProtocolEntity>?,
      senderActiveOneOnOneConversationId: QualifiedIDEntity?,
      senderIsProteusVerified: Long,
      senderIsUnderLegalHold: Long,
      isSelfMessage: Boolean,
      text: String?,
      isQuotingSelfUser: Boolean?,
      assetSize: Long?,
      assetName: String?,
      assetMimeType: String?,
      assetOtrKey: ByteArray?,
      assetSha256: ByteArray?,
      assetId: String?,
      assetToken: String?,
      assetDomain: String?,
      assetEncryptionAlgorithm: String?,
      assetWidth: Int?,
      assetHeight: Int?,
      assetDuration: Long?,
      assetNormalizedLoudness: ByteArray?,
      assetDataPath: String?,
      callerId: QualifiedIDEntity?,
      memberChangeList: List<QualifiedIDEntity>?,
      memberChangeType: MessageEntity.MemberChangeType?,
      unknownContentTypeName: String?,
      unknownContentData: ByteArray?,
      restrictedAssetMimeType: String?,
      restrictedAssetSize: Long?,
      restrictedAssetName: String?,
      failedToDecryptData: ByteArray?,
      decryptionErrorCode: Long?,
      isDecryptionResolved: Boolean?,
      conversationName: String?,
      allReactionsJson: String,
      selfReactionsJson: String,
      mentions: String,
      attachments: String?,
      quotedMessageId: String?,
      quotedSenderId: QualifiedIDEntity?,
      isQuoteVerified: Boolean?,
      quotedSenderName: String?,
      quotedMessageDateTime: Instant?,
      quotedMessageEditTimestamp: Instant?,
      quotedMessageVisibility: MessageEntity.Visibility?,
      quotedMessageContentType: MessageEntity.ContentType?,
      quotedTextBody: String?,
      quotedAssetMimeType: String?,
      quotedAssetName: String?,
      quotedLocationName: String?,
      newConversationReceiptMode: Boolean?,
      conversationReceiptModeChanged: Boolean?,
      messageTimerChanged: Long?,
      recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
      recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
      buttonsJson: String,
      federationDomainList: List<String>?,
      federationType: MessageEntity.FederationType?,
      conversationProtocolChanged: ConversationEntity.Protocol?,
      latitude: Float?,
      longitude: Float?,
      locationName: String?,
      locationZoom: Int?,
      legalHoldMemberList: List<QualifiedIDEntity>?,
      legalHoldType: MessageEntity.LegalHoldType?,
    ) -> T,
  ): Query<T> = SelectMessagesByConversationIdAndVisibilityAfterDateQuery(conversationId, visibility,
      date,
      SelectMessagesByConversationIdAndVisibilityAfterDateCursorMapper(mapper as FunctionN<T>, this))

  // Same after-date read, producing MessageDetailsView rows.
  public fun selectMessagesByConversationIdAndVisibilityAfterDate(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    date: Instant,
  ): Query<MessageDetailsView> = selectMessagesByConversationIdAndVisibilityAfterDate(conversationId,
      visibility, date, ::MessageDetailsView)

  // Filters on sender and status only, so matching rows from every conversation are returned, in
  // no defined order.
  public fun <T : Any> selectMessagesFromUserByStatus(
    senderUserId: QualifiedIDEntity,
    status: MessageEntity.Status,
    mapper: (
      id: String,
      conversationId: QualifiedIDEntity,
      contentType: MessageEntity.ContentType,
      date: Instant,
      senderUserId: QualifiedIDEntity,
      senderClientId: String?,
      status: MessageEntity.Status,
      lastEditTimestamp: Instant?,
      visibility: MessageEntity.Visibility,
      expectsReadConfirmation: Boolean,
      expireAfterMillis: Long?,
      selfDeletionEndDate: Instant?,
      readCount: Long,
      senderName: String?,
      senderHandle: String?,
      senderEmail: String?,
      senderPhone: String?,
      senderAccentId: Int,
      senderTeamId: String?,
      senderConnectionStatus: ConnectionEntity.State,
      senderPreviewAssetId: QualifiedIDEntity?,
      senderCompleteAssetId: QualifiedIDEntity?,
      senderAvailabilityStatus: UserAvailabilityStatusEntity,
      senderUserType: UserTypeEntity,
      senderBotService: BotIdEntity?,
      senderIsDeleted: Boolean,
      senderExpiresAt: Instant?,
      senderDefederated: Boolean,
      senderSupportedProtocols: Set<SupportedProtocolEntity>?,
      senderActiveOneOnOneConversationId: QualifiedIDEntity?,
      senderIsProteusVerified: Long,
      senderIsUnderLegalHold: Long,
      isSelfMessage: Boolean,
      text: String?,
      isQuotingSelfUser: Boolean?,
      assetSize: Long?,
      assetName: String?,
      assetMimeType: String?,
      assetOtrKey: ByteArray?,
      assetSha256: ByteArray?,
      assetId: String?,
      assetToken: String?,
      assetDomain: String?,
      assetEncryptionAlgorithm: String?,
      assetWidth: Int?,
      assetHeight: Int?,
      assetDuration: Long?,
      assetNormalizedLoudness: ByteArray?,
      assetDataPath: String?,
      callerId: QualifiedIDEntity?,
      memberChangeList: List<QualifiedIDEntity>?,
      memberChangeType: MessageEntity.MemberChangeType?,
      unknownContentTypeName: String?,
      unknownContentData: ByteArray?,
      restrictedAssetMimeType: String?,
      restrictedAssetSize: Long?,
      restrictedAssetName: String?,
      failedToDecryptData: ByteArray?,
      decryptionErrorCode: Long?,
      isDecryptionResolved: Boolean?,
      conversationName: String?,
      allReactionsJson: String,
      selfReactionsJson: String,
      mentions: String,
      attachments: String?,
      quotedMessageId: String?,
      quotedSenderId: QualifiedIDEntity?,
      isQuoteVerified: Boolean?,
      quotedSenderName: String?,
      quotedMessageDateTime: Instant?,
      quotedMessageEditTimestamp: Instant?,
      quotedMessageVisibility: MessageEntity.Visibility?,
      quotedMessageContentType: MessageEntity.ContentType?,
      quotedTextBody: String?,
      quotedAssetMimeType: String?,
      quotedAssetName: String?,
      quotedLocationName: String?,
      newConversationReceiptMode: Boolean?,
      conversationReceiptModeChanged: Boolean?,
      messageTimerChanged: Long?,
      recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
      recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
      buttonsJson: String,
      federationDomainList: List<String>?,
      federationType: MessageEntity.FederationType?,
      conversationProtocolChanged: ConversationEntity.Protocol?,
      latitude: Float?,
      longitude: Float?,
      locationName: String?,
      locationZoom: Int?,
      legalHoldMemberList: List<QualifiedIDEntity>?,
      legalHoldType: MessageEntity.LegalHoldType?,
    ) -> T,
  ): Query<T> = SelectMessagesFromUserByStatusQuery(senderUserId, status) { cursor ->
    SelectByConversationIdAndVisibilityCursorMapper(mapper as FunctionN<*>, this)(cursor) as T
  }

  // Same sender-and-status read, producing MessageDetailsView rows.
  public fun selectMessagesFromUserByStatus(senderUserId: QualifiedIDEntity,
      status: MessageEntity.Status): Query<MessageDetailsView> =
      selectMessagesFromUserByStatus(senderUserId, status, ::MessageDetailsView)

  // Matches exactly on conversation, sender, encoded date and content type. A row is found only if
  // the given Instant encodes to the very number stored. An Instant one unit off after encoding
  // finds nothing. Its cursor mapper class receives the lambda cast to FunctionN<Any>.
  public fun <T : Any> selectByConversationIdAndSenderIdAndTimeAndType(
    conversationId: QualifiedIDEntity,
    senderUserId: QualifiedIDEntity,
    date: Instant,
    contentType: MessageEntity.ContentType,
    mapper: (
      id: String,
      conversationId: QualifiedIDEntity,
      contentType: MessageEntity.ContentType,
      date: Instant,
      senderUserId: QualifiedIDEntity,
      senderClientId: String?,
      status: MessageEntity.Status,
      lastEditTimestamp: Instant?,
      visibility: MessageEntity.Visibility,
      expectsReadConfirmation: Boolean,
      expireAfterMillis: Long?,
      selfDeletionEndDate: Instant?,
      readCount: Long,
      senderName: String?,
      senderHandle: String?,
      senderEmail: String?,
      senderPhone: String?,
      senderAccentId: Int,
      senderTeamId: String?,
      senderConnectionStatus: ConnectionEntity.State,
      senderPreviewAssetId: QualifiedIDEntity?,
      senderCompleteAssetId: QualifiedIDEntity?,
      senderAvailabilityStatus: UserAvailabilityStatusEntity,
      senderUserType: UserTypeEntity,
      senderBotService: BotIdEntity?,
      senderIsDeleted: Boolean,
      senderExpiresAt: Instant?,
      senderDefederated: Boolean,
      senderSupportedProtocols: Set<SupportedProtocolEntity>?,
      senderActiveOneOnOneConversationId: QualifiedIDEntity?,
      senderIsProteusVerified: Long,
      senderIsUnderLegalHold: Long,
      isSelfMessage: Boolean,
      text: String?,
      isQuotingSelfUser: Boolean?,
      assetSize: Long?,
      assetName: String?,
      assetMimeType: String?,
      assetOtrKey: ByteArray?,
      assetSha256: ByteArray?,
      assetId: String?,
      assetToken: String?,
      assetDomain: String?,
      assetEncryptionAlgorithm: String?,
      assetWidth: Int?,
      assetHeight: Int?,
      assetDuration: Long?,
      assetNormalizedLoudness: ByteArray?,
      assetDataPath: String?,
      callerId: QualifiedIDEntity?,
      memberChangeList: List<QualifiedIDEntity>?,
      memberChangeType: MessageEntity.MemberChangeType?,
      unknownContentTypeName: String?,
      unknownContentData: ByteArray?,
      restrictedAssetMimeType: String?,
      restrictedAssetSize: Long?,
      restrictedAssetName: String?,
      failedToDecryptData: ByteArray?,
      decryptionErrorCode: Long?,
      isDecryptionResolved: Boolean?,
      conversationName: String?,
      allReactionsJson: String,
      selfReactionsJson: String,
      mentions: String,
      attachments: String?,
      quotedMessageId: String?,
      quotedSenderId: QualifiedIDEntity?,
      isQuoteVerified: Boolean?,
      quotedSenderName: String?,
      quotedMessageDateTime: Instant?,
      quotedMessageEditTimestamp: Instant?,
      quotedMessageVisibility: MessageEntity.Visibility?,
      quotedMessageContentType: MessageEntity.ContentType?,
      quotedTextBody: String?,
      quotedAssetMimeType: String?,
      quotedAssetName: String?,
      quotedLocationName: String?,
      newConversationReceiptMode: Boolean?,
      conversationReceiptModeChanged: Boolean?,
      messageTimerChanged: Long?,
      recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
      recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
      buttonsJson: String,
      federationDomainList: List<String>?,
      federationType: MessageEntity.FederationType?,
      conversationProtocolChanged: ConversationEntity.Protocol?,
      latitude: Float?,
      longitude: Float?,
      locationName: String?,
      locationZoom: Int?,
      legalHoldMemberList: List<QualifiedIDEntity>?,
      legalHoldType: MessageEntity.LegalHoldType?,
    ) -> T,
  ): Query<T> = SelectByConversationIdAndSenderIdAndTimeAndTypeQuery(conversationId, senderUserId,
      date, contentType) { cursor ->
    SelectByConversationIdAndSenderIdAndTimeAndTypeCursorMapper(mapper as FunctionN<Any>, this)(cursor) as T
  }

  // Same exact-match read, producing MessageDetailsView rows.
  public fun selectByConversationIdAndSenderIdAndTimeAndType(
    conversationId: QualifiedIDEntity,
    senderUserId: QualifiedIDEntity,
    date: Instant,
    contentType: MessageEntity.ContentType,
  ): Query<MessageDetailsView> = selectByConversationIdAndSenderIdAndTimeAndType(conversationId,
      senderUserId, date, contentType, ::MessageDetailsView)

  // Uses the same filter without the date, so it can return many rows, with no ORDER BY. This
  // cursor mapper takes the queries object first and the mapper second, without a cast.
  public fun <T : Any> selectByConversationIdAndSenderIdAndType(
    conversationId: QualifiedIDEntity,
    senderUserId: QualifiedIDEntity,
    contentType: MessageEntity.ContentType,
    mapper: (
      id: String,
      conversationId: QualifiedIDEntity,
      contentType: MessageEntity.ContentType,
      date: Instant,
      senderUserId: QualifiedIDEntity,
      senderClientId: String?,
      status: MessageEntity.Status,
      lastEditTimestamp: Instant?,
      visibility: MessageEntity.Visibility,
      expectsReadConfirmation: Boolean,
      expireAfterMillis: Long?,
      selfDeletionEndDate: Instant?,
      readCount: Long,
      senderName: String?,
      senderHandle: String?,
      senderEmail: String?,
      senderPhone: String?,
      senderAccentId: Int,
      senderTeamId: String?,
      senderConnectionStatus: ConnectionEntity.State,
      senderPreviewAssetId: QualifiedIDEntity?,
      senderCompleteAssetId: QualifiedIDEntity?,
      senderAvailabilityStatus: UserAvailabilityStatusEntity,
      senderUserType: UserTypeEntity,
      senderBotService: BotIdEntity?,
      senderIsDeleted: Boolean,
      senderExpiresAt: Instant?,
      senderDefederated: Boolean,
      senderSupportedProtocols: Set<SupportedProtocolEntity>?,
      senderActiveOneOnOneConversationId: QualifiedIDEntity?,
      senderIsProteusVerified: Long,
      senderIsUnderLegalHold: Long,
      isSelfMessage: Boolean,
      text: String?,
      isQuotingSelfUser: Boolean?,
      assetSize: Long?,
      assetName: String?,
      assetMimeType: String?,
      assetOtrKey: ByteArray?,
      assetSha256: ByteArray?,
      assetId: String?,
      assetToken: String?,
      assetDomain: String?,
      assetEncryptionAlgorithm: String?,
      assetWidth: Int?,
      assetHeight: Int?,
      assetDuration: Long?,
      assetNormalizedLoudness: ByteArray?,
      assetDataPath: String?,
      callerId: QualifiedIDEntity?,
      memberChangeList: List<QualifiedIDEntity>?,
      memberChangeType: MessageEntity.MemberChangeType?,
      unknownContentTypeName: String?,
      unknownContentData: ByteArray?,
      restrictedAssetMimeType: String?,
      restrictedAssetSize: Long?,
      restrictedAssetName: String?,
      failedToDecryptData: ByteArray?,
      decryptionErrorCode: Long?,
      isDecryptionResolved: Boolean?,
      conversationName: String?,
      allReactionsJson: String,
      selfReactionsJson: String,
      mentions: String,
      attachments: String?,
      quotedMessageId: String?,
      quotedSenderId: QualifiedIDEntity?,
      isQuoteVerified: Boolean?,
      quotedSenderName: String?,
      quotedMessageDateTime: Instant?,
      quotedMessageEditTimestamp: Instant?,
      quotedMessageVisibility: MessageEntity.Visibility?,
      quotedMessageContentType: MessageEntity.ContentType?,
      quotedTextBody: String?,
      quotedAssetMimeType: String?,
      quotedAssetName: String?,
      quotedLocationName: String?,
      newConversationReceiptMode: Boolean?,
      conversationReceiptModeChanged: Boolean?,
      messageTimerChanged: Long?,
      recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
      recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
      buttonsJson: String,
      federationDomainList: List<String>?,
      federationType: MessageEntity.FederationType?,
      conversationProtocolChanged: ConversationEntity.Protocol?,
      latitude: Float?,
      longitude: Float?,
      locationName: String?,
      locationZoom: Int?,
      legalHoldMemberList: List<QualifiedIDEntity>?,
      legalHoldType: MessageEntity.LegalHoldType?,
    ) -> T,
  ): Query<T> = SelectByConversationIdAndSenderIdAndTypeQuery(conversationId, senderUserId,
      contentType,
      SelectByConversationIdAndSenderIdAndTypeCursorMapper(this, mapper))

  // Same sender-and-type read, producing MessageDetailsView rows.
  public fun selectByConversationIdAndSenderIdAndType(
    conversationId: QualifiedIDEntity,
    senderUserId: QualifiedIDEntity,
    contentType: MessageEntity.ContentType,
  ): Query<MessageDetailsView> = selectByConversationIdAndSenderIdAndType(conversationId,
      senderUserId, contentType, ::MessageDetailsView)

  // Returns ids of a conversation's messages that expect a read confirmation, have one of the
  // given visibilities and were not sent by the self user. Their creation_date must lie in the
  // half-open range after creation_date and up to and including creation_date_. Results come
  // newest first. With bounds encoding to 100 and 200, a message at 100 is left out and one at 200
  // is included. With no SelfUser row, SelfUser.id is NULL, the != test is NULL and no id comes
  // back.
  public fun selectMessageIdsThatExpectReadConfirmationWithinDates(
    conversation_id: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    creation_date: Instant,
    creation_date_: Instant,
  ): Query<String> = SelectMessageIdsThatExpectReadConfirmationWithinDatesQuery(conversation_id,
      visibility, creation_date, creation_date_) { cursor ->
    cursor.getString(0)!!
  }

  // Returns visible detail rows that have an expiry and whose selfDeletionEndDate is still ahead.
  // The bound STRFTIME('%s', 'now') * 1000 is whole Unix seconds scaled up, so end dates are
  // compared as milliseconds with the current second truncated. At 12.7 s past the epoch the bound
  // is 12_000, and an end date of 12_500 still counts as pending. Time passing does not notify any
  // table, so a row crossing its end date leaves this result only when some listed table is
  // written.
  public fun <T : Any> selectPendingEphemeralMessages(mapper: (
      id: String,
      conversationId: QualifiedIDEntity,
      contentType: MessageEntity.ContentType,
      date: Instant,
      senderUserId: QualifiedIDEntity,
      senderClientId: String?,
      status: MessageEntity.Status,
      lastEditTimestamp: Instant?,
      visibility: MessageEntity.Visibility,
      expectsReadConfirmation: Boolean,
      expireAfterMillis: Long?,
      selfDeletionEndDate: Instant?,
      readCount: Long,
      senderName: String?,
      senderHandle: String?,
      senderEmail: String?,
      senderPhone: String?,
      senderAccentId: Int,
      senderTeamId: String?,
      senderConnectionStatus: ConnectionEntity.State,
      senderPreviewAssetId: QualifiedIDEntity?,
      senderCompleteAssetId: QualifiedIDEntity?,
      senderAvailabilityStatus: UserAvailabilityStatusEntity,
      senderUserType: UserTypeEntity,
      senderBotService: BotIdEntity?,
      senderIsDeleted: Boolean,
      senderExpiresAt: Instant?,
      senderDefederated: Boolean,
      senderSupportedProtocols: Set<SupportedProtocolEntity>?,
      senderActiveOneOnOneConversationId: QualifiedIDEntity?,
      senderIsProteusVerified: Long,
      senderIsUnderLegalHold: Long,
      isSelfMessage: Boolean,
      text: String?,
      isQuotingSelfUser: Boolean?,
      assetSize: Long?,
      assetName: String?,
      assetMimeType: String?,
      assetOtrKey: ByteArray?,
      assetSha256: ByteArray?,
      assetId: String?,
      assetToken: String?,
      assetDomain: String?,
      assetEncryptionAlgorithm: String?,
      assetWidth: Int?,
      assetHeight: Int?,
      assetDuration: Long?,
      assetNormalizedLoudness: ByteArray?,
      assetDataPath: String?,
      callerId: QualifiedIDEntity?,
      memberChangeList: List<QualifiedIDEntity>?,
      memberChangeType: MessageEntity.MemberChangeType?,
      unknownContentTypeName: String?,
      unknownContentData: ByteArray?,
      restrictedAssetMimeType: String?,
      restrictedAssetSize: Long?,
      restrictedAssetName: String?,
      failedToDecryptData: ByteArray?,
      decryptionErrorCode: Long?,
      isDecryptionResolved: Boolean?,
      conversationName: String?,
      allReactionsJson: String,
      selfReactionsJson: String,
      mentions: String,
      attachments: String?,
      quotedMessageId: String?,
      quotedSenderId: QualifiedIDEntity?,
      isQuoteVerified: Boolean?,
      quotedSenderName: String?,
      quotedMessageDateTime: Instant?,
      quotedMessageEditTimestamp: Instant?,
      quotedMessageVisibility: MessageEntity.Visibility?,
      quotedMessageContentType: MessageEntity.ContentType?,
      quotedTextBody: String?,
      quotedAssetMimeType: String?,
      quotedAssetName: String?,
      quotedLocationName: String?,
      newConversationReceiptMode: Boolean?,
      conversationReceiptModeChanged: Boolean?,
      messageTimerChanged: Long?,
      recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
      recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
      buttonsJson: String,
      federationDomainList: List<String>?,
      federationType: MessageEntity.FederationType?,
      conversationProtocolChanged: ConversationEntity.Protocol?,
      latitude: Float?,
      longitude: Float?,
      locationName: String?,
      locationZoom: Int?,
      legalHoldMemberList: List<QualifiedIDEntity>?,
      legalHoldType: MessageEntity.LegalHoldType?,
  ) -> T): Query<T> = Query(-938_329_942, arrayOf("Message", "Receipt", "User", "Client",
      "SelfUser", "MessageTextContent", "MessageAssetContent", "Asset",
      "MessageMissedCallContent", "MessageMemberChangeContent", "MessageUnknownContent",
      "MessageRestrictedAssetContent", "MessageFailedToDecryptContent",
      "MessageConversationChangedContent", "Reaction", "MessageMention", "MessageAttachments",
      "MessageConversationLocationContent", "MessageNewConversationReceiptModeContent",
      "MessageConversationReceiptModeChangedContent",
      "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
      "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
      "MessageLegalHoldContent"), driver, "Messages.sq", "selectPendingEphemeralMessages", """
  |SELECT * FROM MessageDetailsView
  |WHERE expireAfterMillis NOT NULL
  |AND selfDeletionEndDate NOT NULL
  |AND visibility = "VISIBLE"
  |AND selfDeletionEndDate > STRFTIME('%s', 'now') * 1000
  """.trimMargin()) { cursor ->
    MessagesQueriesSelectPendingEphemeralMessagesCursorMapper(mapper, this)(cursor) as T
  }

  // Same pending read, producing MessageDetailsView rows.
  public fun selectPendingEphemeralMessages(): Query<MessageDetailsView> =
      selectPendingEphemeralMessages(::MessageDetailsView)

  // Uses the same filter as selectPendingEphemeralMessages, with <= in place of >. At any one
  // moment a visible row with both fields set falls in exactly one of the two queries. With the
  // bound at 12_000, an end date of exactly 12_000 counts as ended. In "VISIBLE", SQLite reads the
  // double-quoted word as a string literal because no column has that name. The cursor mapper
  // object is given directly as the Query's mapper.
  public fun <T : Any> selectAlreadyEndedEphemeralMessages(mapper: (
      id: String,
      conversationId: QualifiedIDEntity,
      contentType: MessageEntity.ContentType,
      date: Instant,
      senderUserId: QualifiedIDEntity,
      senderClientId: String?,
      status: MessageEntity.Status,
      lastEditTimestamp: Instant?,
      visibility: MessageEntity.Visibility,
      expectsReadConfirmation: Boolean,
      expireAfterMillis: Long?,
      selfDeletionEndDate: Instant?,
      readCount: Long,
      senderName: String?,
      senderHandle: String?,
      senderEmail: String?,
      senderPhone: String?,
      senderAccentId: Int,
      senderTeamId: String?,
      senderConnectionStatus: ConnectionEntity.State,
      senderPreviewAssetId: QualifiedIDEntity?,
      senderCompleteAssetId: QualifiedIDEntity?,
      senderAvailabilityStatus: UserAvailabilityStatusEntity,
      senderUserType: UserTypeEntity,
      senderBotService: BotIdEntity?,
      senderIsDeleted: Boolean,
      senderExpiresAt: Instant?,
      senderDefederated: Boolean,
      senderSupportedProtocols: Set<SupportedProtocolEntity>?,
      senderActiveOneOnOneConversationId: QualifiedIDEntity?,
      senderIsProteusVerified: Long,
      senderIsUnderLegalHold: Long,
      isSelfMessage: Boolean,
      text: String?,
      isQuotingSelfUser: Boolean?,
      assetSize: Long?,
      assetName: String?,
      assetMimeType: String?,
      assetOtrKey: ByteArray?,
      assetSha256: ByteArray?,
      assetId: String?,
      assetToken: String?,
      assetDomain: String?,
      assetEncryptionAlgorithm: String?,
      assetWidth: Int?,
      assetHeight: Int?,
      assetDuration: Long?,
      assetNormalizedLoudness: ByteArray?,
      assetDataPath: String?,
      callerId: QualifiedIDEntity?,
      memberChangeList: List<QualifiedIDEntity>?,
      memberChangeType: MessageEntity.MemberChangeType?,
      unknownContentTypeName: String?,
      unknownContentData: ByteArray?,
      restrictedAssetMimeType: String?,
      restrictedAssetSize: Long?,
      restrictedAssetName: String?,
      failedToDecryptData: ByteArray?,
      decryptionErrorCode: Long?,
      isDecryptionResolved: Boolean?,
      conversationName: String?,
      allReactionsJson: String,
      selfReactionsJson: String,
      mentions: String,
      attachments: String?,
      quotedMessageId: String?,
      quotedSenderId: QualifiedIDEntity?,
      isQuoteVerified: Boolean?,
      quotedSenderName: String?,
      quotedMessageDateTime: Instant?,
      quotedMessageEditTimestamp: Instant?,
      quotedMessageVisibility: MessageEntity.Visibility?,
      quotedMessageContentType: MessageEntity.ContentType?,
      quotedTextBody: String?,
      quotedAssetMimeType: String?,
      quotedAssetName: String?,
      quotedLocationName: String?,
      newConversationReceiptMode: Boolean?,
      conversationReceiptModeChanged: Boolean?,
      messageTimerChanged: Long?,
      recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
      recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
      buttonsJson: String,
      federationDomainList: List<String>?,
      federationType: MessageEntity.FederationType?,
      conversationProtocolChanged: ConversationEntity.Protocol?,
      latitude: Float?,
      longitude: Float?,
      locationName: String?,
      locationZoom: Int?,
      legalHoldMemberList: List<QualifiedIDEntity>?,
      legalHoldType: MessageEntity.LegalHoldType?,
  ) -> T): Query<T> = Query(693_508_207, arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
      "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
      "MessageMemberChangeContent", "MessageUnknownContent",
      "MessageRestrictedAssetContent", "MessageFailedToDecryptContent",
      "MessageConversationChangedContent", "Reaction", "MessageMention", "MessageAttachments",
      "MessageConversationLocationContent", "MessageNewConversationReceiptModeContent",
      "MessageConversationReceiptModeChangedContent",
      "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
      "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
      "MessageLegalHoldContent"), driver, "Messages.sq",
      "selectAlreadyEndedEphemeralMessages", """
  |SELECT * FROM MessageDetailsView
  |WHERE expireAfterMillis NOT NULL
  |AND selfDeletionEndDate NOT NULL
  |AND visibility = "VISIBLE"
  |AND selfDeletionEndDate <= STRFTIME('%s', 'now') * 1000
  """.trimMargin(),
      SelectAlreadyEndedEphemeralMessagesCursorMapper(mapper, this))

  // Same ended read, producing MessageDetailsView rows.
  public fun selectAlreadyEndedEphemeralMessages(): Query<MessageDetailsView> =
      selectAlreadyEndedEphemeralMessages(::MessageDetailsView)

  // Finds TEXT rows of one conversation whose text contains searchQuery, leaving out any row with
  // expireAfterMillis set; results are newest first and paged. The search text is spliced into '%'
  // || ? || '%', so a % or _ in it acts as a wildcard. An empty query matches every non-null text.
  // SQLite's default LIKE ignores case only for ASCII letters.
  public fun <T : Any> selectConversationMessagesFromSearch(
    searchQuery: String,
    conversationId: QualifiedIDEntity,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      conversationId: QualifiedIDEntity,
      contentType: MessageEntity.ContentType,
      date: Instant,
      senderUserId: QualifiedIDEntity,
      senderClientId: String?,
      status: MessageEntity.Status,
      lastEditTimestamp: Instant?,
      visibility: MessageEntity.Visibility,
      expectsReadConfirmation: Boolean,
      expireAfterMillis: Long?,
      selfDeletionEndDate: Instant?,
      readCount: Long,
      senderName: String?,
      senderHandle: String?,
      senderEmail: String?,
      senderPhone: String?,
      senderAccentId: Int,
      senderTeamId: String?,
      senderConnectionStatus: ConnectionEntity.State,
      senderPreviewAssetId: QualifiedIDEntity?,
      senderCompleteAssetId: QualifiedIDEntity?,
      senderAvailabilityStatus: UserAvailabilityStatusEntity,
      senderUserType: UserTypeEntity,
      senderBotService: BotIdEntity?,
      senderIsDeleted: Boolean,
      senderExpiresAt: Instant?,
      senderDefederated: Boolean,
      senderSupportedProtocols: Set<SupportedProtocolEntity>?,
      senderActiveOneOnOneConversationId: QualifiedIDEntity?,
      senderIsProteusVerified: Long,
      senderIsUnderLegalHold: Long,
      isSelfMessage: Boolean,
      text: String?,
      isQuotingSelfUser: Boolean?,
      assetSize: Long?,
      assetName: String?,
      assetMimeType: String?,
      assetOtrKey: ByteArray?,
      assetSha256: ByteArray?,
      assetId: String?,
      assetToken: String?,
      assetDomain: String?,
      assetEncryptionAlgorithm: String?,
      assetWidth: Int?,
      assetHeight: Int?,
      assetDuration: Long?,
      assetNormalizedLoudness: ByteArray?,
      assetDataPath: String?,
      callerId: QualifiedIDEntity?,
      memberChangeList: List<QualifiedIDEntity>?,
      memberChangeType: MessageEntity.MemberChangeType?,
      unknownContentTypeName: String?,
      unknownContentData: ByteArray?,
      restrictedAssetMimeType: String?,
      restrictedAssetSize: Long?,
      restrictedAssetName: String?,
      failedToDecryptData: ByteArray?,
      decryptionErrorCode: Long?,
      isDecryptionResolved: Boolean?,
      conversationName: String?,
      allReactionsJson: String,
      selfReactionsJson: String,
      mentions: String,
      attachments: String?,
      quotedMessageId: String?,
      quotedSenderId: QualifiedIDEntity?,
      isQuoteVerified: Boolean?,
      quotedSenderName: String?,
      quotedMessageDateTime: Instant?,
      quotedMessageEditTimestamp: Instant?,
      quotedMessageVisibility: MessageEntity.Visibility?,
      quotedMessageContentType: MessageEntity.ContentType?,
      quotedTextBody: String?,
      quotedAssetMimeType: String?,
      quotedAssetName: String?,
      quotedLocationName: String?,
      newConversationReceiptMode: Boolean?,
      conversationReceiptModeChanged: Boolean?,
      messageTimerChanged: Long?,
      recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
      recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
      buttonsJson: String,
      federationDomainList: List<String>?,
      federationType: MessageEntity.FederationType?,
      conversationProtocolChanged: ConversationEntity.Protocol?,
      latitude: Float?,
      longitude: Float?,
      locationName: String?,
      locationZoom: Int?,
      legalHoldMemberList: List<QualifiedIDEntity>?,
      legalHoldType: MessageEntity.LegalHoldType?,
    ) -> T,
  ): Query<T> = SelectConversationMessagesFromSearchQuery(searchQuery, conversationId, limit,
      offset,
      SelectConversationMessagesFromSearchCursorMapper(mapper, this))

  // Same search, producing MessageDetailsView rows.
  public fun selectConversationMessagesFromSearch(
    searchQuery: String,
    conversationId: QualifiedIDEntity,
    limit: Long,
    offset: Long,
  ): Query<MessageDetailsView> = selectConversationMessagesFromSearch(searchQuery, conversationId,
      limit, offset, ::MessageDetailsView)

  // Counts the rows selectConversationMessagesFromSearch would return without LIMIT and OFFSET,
  // using the same pattern and filters.
  public fun countBySearchedMessageAndConversationId(searchQuery: String, conversationId:
      QualifiedIDEntity): Query<Long> = CountBySearchedMessageAndConversationIdQuery(searchQuery,
      conversationId) { cursor ->
    cursor.getLong(0)!!
  }

  // Counts the conversation's non-ephemeral messages of any content type created at or after the
  // given message's creation_date. That count is the message's 1-based rank in newest-first order
  // when dates are distinct. With dates 100, 150 and 200 and the target at 150, the result is 2;
  // messages sharing the target's date all count too. If no row has that id, the subquery gives
  // NULL and the count is 0.
  public fun selectSearchedConversationMessagePosition(conversationId: QualifiedIDEntity,
      messageId: String): Query<Long> = SelectSearchedConversationMessagePositionQuery(conversationId,
      messageId) { cursor ->
    cursor.getLong(0)!!
  }

  // Returns the id of the earliest message created strictly after the given one in the same
  // conversation whose asset MIME type contains audio/. Because the WHERE tests an asset column,
  // the LEFT JOIN behaves as an inner join and messages without asset content never match. If the
  // given message is missing, or nothing later is audio, there is no row.
  public fun selectNextAudioMessage(conversationId: QualifiedIDEntity, messageId: String):
      Query<String> = SelectNextAudioMessageQuery(conversationId, messageId) { cursor ->
    cursor.getString(0)!!
  }

  // Deletes every Message row in one statement. Only listeners on Message are woken; queries that
  // watch just content tables are not told by this call.
  public fun deleteAllMessages() {
    driver.execute(-1_933_265_018, """DELETE FROM Message""", 0)
    notifyQueries(-1_933_265_018, { emit ->
      emit("Message")
    })
  }

  // Deletes one message identified by id and conversation together. The same id in another
  // conversation is kept.
  public fun deleteMessage(
    id: String,
    conversation_id: QualifiedIDEntity,
  ) {
    // The statement identifier stays fixed because the SQL text never changes, which lets the
    // driver reuse the prepared statement. The trailing 2 is the number of placeholders.
    driver.execute(-783_831_552, """DELETE FROM Message WHERE id = ? AND conversation_id = ?""", 2)
        {
      bindString(0, id)
      bindString(1, MessageAdapter.conversation_idAdapter.encode(conversation_id))
    }
    // Runs after the DELETE so listeners re-query only once the row is gone. A DELETE that matched
    // no row still notifies.
    notifyQueries(-783_831_552, { emit ->
      emit("Message")
    })
  }

  // Removes every link preview of one message. The Message row itself stays, and only
  // MessageLinkPreview listeners are notified.
  public fun deleteMessageLinkPreviews(message_id: String, conversation_id: QualifiedIDEntity) {
    driver.execute(802_427_365, """DELETE FROM MessageLinkPreview WHERE message_id = ? AND conversation_id = ?""", 2)
        {
      bindString(0, message_id)
      bindString(1, MessageLinkPreviewAdapter.conversation_idAdapter.encode(conversation_id))
    }
    notifyQueries(802_427_365, { emit ->
      emit("MessageLinkPreview")
    })
  }

  // Removes every mention row of one message. Only MessageMention listeners are notified.
  public fun deleteMessageMentions(message_id: String, conversation_id: QualifiedIDEntity) {
    driver.execute(-40_717_847, """DELETE FROM MessageMention WHERE message_id = ? AND conversation_id = ?""", 2)
        {
      bindString(0, message_id)
      bindString(1, MessageMentionAdapter.conversation_idAdapter.encode(conversation_id))
    }
    notifyQueries(-40_717_847, { emit ->
      emit("MessageMention")
    })
  }

  // Deletes by id alone, so rows with that id are removed from every conversation at once.
  public fun deleteMessageById(id: String) {
    driver.execute(1_776_319_986, """DELETE FROM Message WHERE id = ?""", 1) {
      bindString(0, id)
    }
    notifyQueries(1_776_319_986, { emit ->
      emit("Message")
    })
  }

  // Sets last_edit_date, or clears it when given null, since ?.let leaves a NULL binding.
  // Listeners are woken through the shared MarkMessageAsEditedEmitter instead of an inline table
  // list.
  public fun markMessageAsEdited(
    last_edit_date: Instant?,
    id: String,
    conversation_id: QualifiedIDEntity,
  ) {
    driver.execute(-816_984_903, """
        |UPDATE Message
        |SET last_edit_date = ?
        |WHERE id = ? AND conversation_id = ?
        """.trimMargin(), 3) {
      bindLong(0, last_edit_date?.let { MessageAdapter.last_edit_dateAdapter.encode(it) })
      bindString(1, id)
      bindString(2, MessageAdapter.conversation_idAdapter.encode(conversation_id))
    }
    notifyQueries(-816_984_903, MarkMessageAsEditedEmitter)
  }

  // Inserts a Message row unless it violates a constraint, in which case SQLite skips it and the
  // existing row is kept unchanged. The caller cannot tell from the return value;
  // selectChangedRows run immediately afterwards gives 1 or 0. Values bind at indices 0 to 11 in
  // the INSERT's column order.
  public fun insertOrIgnoreMessage(
    id: String,
    content_type: MessageEntity.ContentType,
    conversation_id: QualifiedIDEntity,
    creation_date: Instant,
    sender_user_id: QualifiedIDEntity,
    sender_client_id: String?,
    status: MessageEntity.Status,
    last_edit_date: Instant?,
    visibility: MessageEntity.Visibility,
    expects_read_confirmation: Boolean,
    expire_after_millis: Long?,
    self_deletion_end_date: Instant?,
  ) {
    driver.execute(-1_228_161_315, """
        |INSERT OR IGNORE INTO Message(id, content_type, conversation_id, creation_date, sender_user_id, sender_client_id, status, last_edit_date, visibility, expects_read_confirmation, expire_after_millis, self_deletion_end_date)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12) {
      bindString(0, id)
      bindString(1, MessageAdapter.content_typeAdapter.encode(content_type))
      bindString(2, MessageAdapter.conversation_idAdapter.encode(conversation_id))
      bindLong(3, MessageAdapter.creation_dateAdapter.encode(creation_date))
      bindString(4, MessageAdapter.sender_user_idAdapter.encode(sender_user_id))
      bindString(5, sender_client_id)
      bindString(6, MessageAdapter.statusAdapter.encode(status))
      bindLong(7, last_edit_date?.let { MessageAdapter.last_edit_dateAdapter.encode(it) })
      bindString(8, MessageAdapter.visibilityAdapter.encode(visibility))
      bindBoolean(9, expects_read_confirmation)
      bindLong(10, expire_after_millis)
      bindLong(11, self_deletion_end_date?.let { MessageAdapter.self_deletion_end_dateAdapter.encode(it) })
    }
    // Notifies even when the insert was ignored, so listeners may re-run without any change.
    notifyQueries(-1_228_161_315, InsertOrIgnoreMessageEmitter)
  }

  // Performs the same twelve-column insert with plain INSERT. A conflicting row makes the driver
  // throw instead of skipping. Inside a transaction block that exception rolls back the whole
  // block. Listeners are woken through MessageTableEmitter.
  public fun insertMessage(
    id: String,
    content_type: MessageEntity.ContentType,
    conversation_id: QualifiedIDEntity,
    creation_date: Instant,
    sender_user_id: QualifiedIDEntity,
    sender_client_id: String?,
    status: MessageEntity.Status,
    last_edit_date: Instant?,
    visibility: MessageEntity.Visibility,
    expects_read_confirmation: Boolean,
    expire_after_millis: Long?,
    self_deletion_end_date: Instant?,
  ) {
    driver.execute(-1_090_566_862, """
        |INSERT INTO Message(id, content_type, conversation_id, creation_date, sender_user_id, sender_client_id, status, last_edit_date, visibility, expects_read_confirmation, expire_after_millis, self_deletion_end_date)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12) {
      bindString(0, id)
      bindString(1, MessageAdapter.content_typeAdapter.encode(content_type))
      bindString(2, MessageAdapter.conversation_idAdapter.encode(conversation_id))
      bindLong(3, MessageAdapter.creation_dateAdapter.encode(creation_date))
      bindString(4, MessageAdapter.sender_user_idAdapter.encode(sender_user_id))
      bindString(5, sender_client_id)
      bindString(6, MessageAdapter.statusAdapter.encode(status))
      bindLong(7, last_edit_date?.let { MessageAdapter.last_edit_dateAdapter.encode(it) })
      bindString(8, MessageAdapter.visibilityAdapter.encode(visibility))
      bindBoolean(9, expects_read_confirmation)
      bindLong(10, expire_after_millis)
      bindLong(11, self_deletion_end_date?.let { MessageAdapter.self_deletion_end_dateAdapter.encode(it) })
    }
    notifyQueries(-1_090_566_862, MessageTableEmitter)
  }

  // Inserts the same message into every conversation whose type is ONE_ON_ONE or GROUP, taking
  // conversation_id from each Conversation row. One call therefore writes one row per such
  // conversation, all sharing the same id. Conflicts are skipped row by row. last_edit_date,
  // expire_after_millis and self_deletion_end_date are not listed and take their column defaults.
  // With three qualifying conversations, one already holding this id, two rows are added.
  public fun insertOrIgnoreBulkSystemMessage(
    id: String,
    content_type: MessageEntity.ContentType,
    creation_date: Instant,
    sender_user_id: QualifiedIDEntity,
    sender_client_id: String?,
    status: MessageEntity.Status,
    visibility: MessageEntity.Visibility,
    expects_read_confirmation: Boolean,
  ) {
    // Only eight placeholders exist because conversation_id comes from the SELECT, so binding
    // indices here do not match the column positions of insertMessage.
    driver.execute(69_696_060, """
        |INSERT OR IGNORE INTO Message(id, content_type, conversation_id, creation_date, sender_user_id, sender_client_id, status, visibility, expects_read_confirmation)
        |SELECT ?, ?, qualified_id, ?, ?, ?, ?, ?, ? FROM Conversation WHERE type IN ('ONE_ON_ONE', 'GROUP')
        """.trimMargin(), 8) {
      bindString(0, id)
      bindString(1, MessageAdapter.content_typeAdapter.encode(content_type))
      bindLong(2, MessageAdapter.creation_dateAdapter.encode(creation_date))
      bindString(3, MessageAdapter.sender_user_idAdapter.encode(sender_user_id))
      bindString(4, sender_client_id)
      bindString(5, MessageAdapter.statusAdapter.encode(status))
      bindString(6, MessageAdapter.visibilityAdapter.encode(visibility))
      bindBoolean(7, expects_read_confirmation)
    }
    notifyQueries(69_696_060, InsertOrIgnoreBulkSystemMessageTables)
  }

  // Adds one link preview, skipping it silently on a conflict. url_offset widens from Int to Long
  // because SQLite integers bind as Long.
  public fun insertMessageLinkPreview(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    url: String,
    url_offset: Int,
    permanent_url: String?,
    title: String,
    summary: String,
  ) {
    driver.execute(1_957_776_860, """
        |INSERT OR IGNORE INTO MessageLinkPreview(message_id, conversation_id, url, url_offset, permanent_url, title, summary)
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
      bindString(0, message_id)
      bindString(1, MessageLinkPreviewAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, url)
      bindLong(3, url_offset.toLong())
      bindString(4, permanent_url)
      bindString(5, title)
      bindString(6, summary)
    }
    notifyQueries(1_957_776_860, { emit ->
      emit("MessageLinkPreview")
    })
  }

  // Adds one mention with start and length widened to Long, skipping it silently on a conflict.
  // user_id is encoded through its own adapter.
  public fun insertMessageMention(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    start: Int,
    length: Int,
    user_id: QualifiedIDEntity,
  ) {
    driver.execute(-888_040_360, """
        |INSERT OR IGNORE INTO MessageMention(message_id, conversation_id, start, length, user_id)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
      bindString(0, message_id)
      bindString(1, MessageMentionAdapter.conversation_idAdapter.encode(conversation_id))
      bindLong(2, start.toLong())
      bindLong(3, length.toLong())
      bindString(4, MessageMentionAdapter.user_idAdapter.encode(user_id))
    }
    notifyQueries(-888_040_360, { emit ->
      emit("MessageMention")
    })
  }

  // Stores a message's text and whether it quotes a message written by the self user. That flag is
  // computed in SQL at insert time and is not passed in.
  public fun insertMessageTextContent(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    text_body: String?,
    quoted_message_id: String?,
    is_quote_verified: Boolean?,
  ) {
    // The text depends on whether quoted_message_id is null (IS versus =), so the statement gets a
    // null identifier and is not reused, while notifyQueries still uses a fixed one.
    // is_quoting_self is 0 when there is no quote and 0 when the quoted message is not in this
    // conversation. Otherwise it is 1 or 0 according to whether its sender equals SelfUser.id. For
    // a quote of m1 sent by the self user it becomes 1.
    driver.execute(null, """
        |INSERT OR IGNORE INTO MessageTextContent(message_id, conversation_id, text_body, quoted_message_id, is_quote_verified, is_quoting_self)
        |VALUES(?, ?, ?, ?, ?,
        |CASE WHEN
        |                ? IS NULL
        |                    THEN 0
        |                    ELSE (
        |                        IFNULL(
        |                        (SELECT (Message.sender_user_id == SelfUser.id)
        |                            FROM Message
        |                            LEFT JOIN SelfUser
        |                            WHERE
        |                                Message.id ${if (quoted_message_id == null) "IS" else "="} ? AND
        |                                conversation_id = ?),
        |                        0 ))END)
        """.trimMargin(), 8) {
      // Encoded once because the conversation id fills two placeholders, at 1 and at 7.
      val conversationIdValue = MessageTextContentAdapter.conversation_idAdapter.encode(conversation_id)
      bindString(0, message_id)
      bindString(1, conversationIdValue)
      bindString(2, text_body)
      // quoted_message_id fills three placeholders: the stored column at 3, the IS NULL test at 5,
      // and the subquery's id match at 6. All eight bindings must keep this order to line up with
      // the ? marks.
      bindString(3, quoted_message_id)
      bindBoolean(4, is_quote_verified)
      bindString(5, quoted_message_id)
      bindString(6, quoted_message_id)
      bindString(7, conversationIdValue)
    }
    notifyQueries(133_585_402, { emit ->
      emit("MessageTextContent")
    })
  }

  // Adds the name, size and MIME type of a restricted asset, skipping it silently on a conflict.
  public fun insertMessageRestrictedAssetContent(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    asset_mime_type: String,
    asset_size: Long,
    asset_name: String,
  ) {
    driver.execute(-1_446_543_562, """
        |INSERT OR IGNORE INTO MessageRestrictedAssetContent(message_id, conversation_id, asset_mime_type,asset_size,asset_name)
        |VALUES(?, ?, ?,?,?)
        """.trimMargin(), 5) {
      bindString(0, message_id)
      bindString(1, MessageRestrictedAssetContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, asset_mime_type)
      bindLong(3, asset_size)
      bindString(4, asset_name)
    }
    notifyQueries(-1_446_543_562, { emit ->
      emit("MessageRestrictedAssetContent")
    })
  }

  // Adds asset metadata with fifteen placeholders bound at 0 to 14. Nullable strings, the loudness
  // bytes and the duration bind SQL NULL when absent. Width and height widen from Int to Long
  // first. A conflicting row is skipped.
  public fun insertMessageAssetContent(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    asset_size: Long,
    asset_name: String?,
    asset_mime_type: String,
    asset_otr_key: ByteArray,
    asset_sha256: ByteArray,
    asset_id: String,
    asset_token: String?,
    asset_domain: String?,
    asset_encryption_algorithm: String?,
    asset_width: Int?,
    asset_height: Int?,
    asset_duration_ms: Long?,
    asset_normalized_loudness: ByteArray?,
  ) {
    driver.execute(-542_895_685, """
        |INSERT OR IGNORE INTO MessageAssetContent(message_id, conversation_id, asset_size, asset_name, asset_mime_type, asset_otr_key, asset_sha256, asset_id, asset_token, asset_domain, asset_encryption_algorithm, asset_width, asset_height, asset_duration_ms, asset_normalized_loudness)
        |VALUES(?, ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?,  ?, ?)
        """.trimMargin(), 15) {
      bindString(0, message_id)
      bindString(1, MessageAssetContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindLong(2, asset_size)
      bindString(3, asset_name)
      bindString(4, asset_mime_type)
      bindBytes(5, asset_otr_key)
      bindBytes(6, asset_sha256)
      bindString(7, asset_id)
      bindString(8, asset_token)
      bindString(9, asset_domain)
      bindString(10, asset_encryption_algorithm)
      bindLong(11, asset_width?.toLong())
      bindLong(12, asset_height?.toLong())
      bindLong(13, asset_duration_ms)
      bindBytes(14, asset_normalized_loudness)
    }
    notifyQueries(-542_895_685, { emit ->
      emit("MessageAssetContent")
    })
  }

  // The member list is serialized into one text column by member_change_listAdapter, so reads must
  // decode with the same adapter.
  public fun insertMemberChangeMessage(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    member_change_list: List<QualifiedIDEntity>,
    member_change_type: MessageEntity.MemberChangeType,
  ) {
    driver.execute(1_889_471_080, """
        |INSERT OR IGNORE INTO MessageMemberChangeContent(message_id, conversation_id, member_change_list, member_change_type)
        |VALUES(?, ?, ?, ?)
        """.trimMargin(), 4) {
      bindString(0, message_id)
      bindString(1, MessageMemberChangeContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, MessageMemberChangeContentAdapter.member_change_listAdapter.encode(member_change_list))
      bindString(3, MessageMemberChangeContentAdapter.member_change_typeAdapter.encode(member_change_type))
    }
    notifyQueries(1_889_471_080, { emit ->
      emit("MessageMemberChangeContent")
    })
  }

  // Stores the affected domains as one text column via domain_listAdapter, along with the encoded
  // federation type.
  public fun insertFederationTerminatedMessage(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    domain_list: List<String>,
    federation_type: MessageEntity.FederationType,
  ) {
    driver.execute(-1_677_671_156, """
        |INSERT OR IGNORE INTO MessageFederationTerminatedContent(message_id, conversation_id, domain_list, federation_type)
        |VALUES(?, ?, ?, ?)
        """.trimMargin(), 4) {
      bindString(0, message_id)
      bindString(1, MessageFederationTerminatedContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, MessageFederationTerminatedContentAdapter.domain_listAdapter.encode(domain_list))
      bindString(3, MessageFederationTerminatedContentAdapter.federation_typeAdapter.encode(federation_type))
    }
    notifyQueries(-1_677_671_156, { emit ->
      emit("MessageFederationTerminatedContent")
    })
  }

  // Keeps the type name and raw bytes of content the app does not recognize; both may be null.
  public fun insertMessageUnknownContent(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    unknown_type_name: String?,
    unknown_encoded_data: ByteArray?,
  ) {
    driver.execute(-2_012_501_343, """
        |INSERT OR IGNORE INTO MessageUnknownContent(message_id, conversation_id, unknown_type_name, unknown_encoded_data)
        |VALUES(?, ?, ?, ?)
        """.trimMargin(), 4) {
      bindString(0, message_id)
      bindString(1, MessageUnknownContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, unknown_type_name)
      bindBytes(3, unknown_encoded_data)
    }
    notifyQueries(-2_012_501_343, { emit ->
      emit("MessageUnknownContent")
    })
  }

  // Stores the undecryptable bytes and an error code, either of which may be null.
  // is_decryption_resolved is not set here; markMessagesAsDecryptionResolved later sets it to 1.
  public fun insertFailedDecryptionMessageContent(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    unknown_encoded_data: ByteArray?,
    error_code: Long?,
  ) {
    driver.execute(-251_118_977, """
        |INSERT OR IGNORE INTO MessageFailedToDecryptContent(message_id, conversation_id, unknown_encoded_data, error_code)
        |VALUES(?, ?, ?, ?)
        """.trimMargin(), 4) {
      bindString(0, message_id)
      bindString(1, MessageFailedToDecryptContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindBytes(2, unknown_encoded_data)
      bindLong(3, error_code)
    }
    notifyQueries(-251_118_977, { emit ->
      emit("MessageFailedToDecryptContent")
    })
  }

  // Records who placed the missed call, encoded through caller_idAdapter.
  public fun insertMissedCallMessage(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    caller_id: QualifiedIDEntity,
  ) {
    driver.execute(-204_732_007, """
        |INSERT OR IGNORE INTO MessageMissedCallContent(message_id, conversation_id, caller_id)
        |VALUES(?, ?, ?)
        """.trimMargin(), 3) {
      bindString(0, message_id)
      bindString(1, MessageMissedCallContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, MessageMissedCallContentAdapter.caller_idAdapter.encode(caller_id))
    }
    notifyQueries(-204_732_007, { emit ->
      emit("MessageMissedCallContent")
    })
  }

  // Stores the conversation's new name next to the message keys.
  public fun insertConversationRenamedMessage(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    conversation_name: String,
  ) {
    driver.execute(-1_636_967_271, """
        |INSERT OR IGNORE INTO MessageConversationChangedContent(message_id, conversation_id, conversation_name)
        |VALUES(?, ?, ?)
        """.trimMargin(), 3) {
      bindString(0, message_id)
      bindString(1, MessageConversationChangedContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, conversation_name)
    }
    notifyQueries(-1_636_967_271, { emit ->
      emit("MessageConversationChangedContent")
    })
  }

  // Stores the receipt mode flag, bound as 1 or 0.
  public fun insertNewConversationReceiptMode(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    receipt_mode: Boolean,
  ) {
    driver.execute(1_472_079_533, """
        |INSERT OR IGNORE INTO MessageNewConversationReceiptModeContent(message_id, conversation_id, receipt_mode)
        |VALUES(?, ?, ?)
        """.trimMargin(), 3) {
      bindString(0, message_id)
      bindString(1, MessageNewConversationReceiptModeContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindBoolean(2, receipt_mode)
    }
    notifyQueries(1_472_079_533, { emit ->
      emit("MessageNewConversationReceiptModeContent")
    })
  }

  // Stores the new receipt mode flag, bound as 1 or 0. A conflict is skipped.
  public fun insertConversationReceiptModeChanged(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    receipt_mode: Boolean,
  ) {
    driver.execute(-1_455_812_975, """
        |INSERT OR IGNORE INTO MessageConversationReceiptModeChangedContent(message_id, conversation_id, receipt_mode)
        |VALUES(?, ?, ?)
        """.trimMargin(), 3) {
      bindString(0, message_id)
      bindString(1, MessageConversationReceiptModeChangedContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindBoolean(2, receipt_mode)
    }
    notifyQueries(-1_455_812_975, { emit ->
      emit("MessageConversationReceiptModeChangedContent")
    })
  }

  // Stores the new message timer; a null timer binds SQL NULL.
  public fun insertConversationMessageTimerChanged(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    message_timer: Long?,
  ) {
    driver.execute(-396_754_946, """
        |INSERT OR IGNORE INTO MessageConversationTimerChangedContent(message_id, conversation_id, message_timer)
        |VALUES(?, ?, ?)
        """.trimMargin(), 3) {
      bindString(0, message_id)
      bindString(1, MessageConversationTimerChangedContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindLong(2, message_timer)
    }
    notifyQueries(-396_754_946, { emit ->
      emit("MessageConversationTimerChangedContent")
    })
  }

  // Stores the new protocol, encoded through protocolAdapter.
  public fun insertConversationProtocolChanged(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    protocol: ConversationEntity.Protocol,
  ) {
    driver.execute(-1_901_643_868, """
        |INSERT OR IGNORE INTO MessageConversationProtocolChangedContent(message_id, conversation_id, protocol)
        |VALUES(?, ?, ?)
        """.trimMargin(), 3) {
      bindString(0, message_id)
      bindString(1, MessageConversationProtocolChangedContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, MessageConversationProtocolChangedContentAdapter.protocolAdapter.encode(protocol))
    }
    notifyQueries(-1_901_643_868, { emit ->
      emit("MessageConversationProtocolChangedContent")
    })
  }

  // Stores only the message keys. The row's existence is the whole content.
  public fun insertConversationProtocolChangedDuringACall(
    message_id: String,
    conversation_id: QualifiedIDEntity,
  ) {
    driver.execute(-304_618_918, """
        |INSERT OR IGNORE INTO MessageConversationProtocolChangedDuringACallContent(message_id, conversation_id)
        |VALUES(?, ?)
        """.trimMargin(), 2) {
      bindString(0, message_id)
      bindString(1, MessageConversationProtocolChangedDuringACallContentAdapter.conversation_idAdapter.encode(conversation_id))
    }
    notifyQueries(-304_618_918, { emit ->
      emit("MessageConversationProtocolChangedDuringACallContent")
    })
  }

  // Latitude and longitude widen from Float to Double without loss. The stored double is the
  // float's exact binary value, so 52.52f is stored as about 52.52000045776367. zoom widens to
  // Long or binds NULL.
  public fun insertLocationMessageContent(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    latitude: Float,
    longitude: Float,
    name: String?,
    zoom: Int?,
  ) {
    driver.execute(-1_107_513_092, """
        |INSERT OR IGNORE INTO MessageConversationLocationContent(message_id, conversation_id, latitude, longitude, name, zoom)
        |VALUES(?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
      bindString(0, message_id)
      bindString(1, MessageConversationLocationContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindDouble(2, latitude.toDouble())
      bindDouble(3, longitude.toDouble())
      bindString(4, name)
      bindLong(5, zoom?.toLong())
    }
    notifyQueries(-1_107_513_092, { emit ->
      emit("MessageConversationLocationContent")
    })
  }

  // Stores the affected members as one text column via legal_hold_member_listAdapter, together
  // with the encoded type.
  public fun insertLegalHoldMessage(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    legal_hold_member_list: List<QualifiedIDEntity>,
    legal_hold_type: MessageEntity.LegalHoldType,
  ) {
    driver.execute(-1_991_278_332, """
        |INSERT OR IGNORE INTO MessageLegalHoldContent(message_id, conversation_id, legal_hold_member_list, legal_hold_type)
        |VALUES(?, ?, ?, ?)
        """.trimMargin(), 4) {
      bindString(0, message_id)
      bindString(1, MessageLegalHoldContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, MessageLegalHoldContentAdapter.legal_hold_member_listAdapter.encode(legal_hold_member_list))
      bindString(3, MessageLegalHoldContentAdapter.legal_hold_typeAdapter.encode(legal_hold_type))
    }
    notifyQueries(-1_991_278_332, { emit ->
      emit("MessageLegalHoldContent")
    })
  }

  // Overwrites status whatever it was before. This differs from
  // updateMessagesStatusToDeliveredIfNotRead, which leaves rows already at readStatus untouched.
  public fun updateMessageStatus(
    status: MessageEntity.Status,
    id: String,
    conversation_id: QualifiedIDEntity,
  ) {
    driver.execute(-1_619_085_388, """
        |UPDATE Message
        |SET status = ?
        |WHERE id = ? AND conversation_id = ?
        """.trimMargin(), 3) {
      bindString(0, MessageAdapter.statusAdapter.encode(status))
      bindString(1, id)
      bindString(2, MessageAdapter.conversation_idAdapter.encode(conversation_id))
    }
    notifyQueries(-1_619_085_388, UpdateMessageStatusEmitter)
  }

  // Sets many messages to deliveredStatus while skipping any already at readStatus, so a read
  // message is never moved back.
  public fun updateMessagesStatusToDeliveredIfNotRead(
    deliveredStatus: MessageEntity.Status,
    ids: Collection<String>,
    conversationId: QualifiedIDEntity,
    readStatus: MessageEntity.Status,
  ) {
    // createArguments builds the parenthesized placeholder list, such as (?, ?) for two ids. An
    // empty collection gives an IN list that matches nothing, so no row changes.
    val idsIndexes = createArguments(count = ids.size)
    // The text varies with ids.size, hence the null identifier. The count 3 + ids.size covers
    // delivered status, the ids, the conversation and the read status.
    driver.execute(null, """
        |UPDATE Message
        |SET status = ?
        |WHERE id IN $idsIndexes
        |  AND conversation_id = ?
        |  AND status != ?
        """.trimMargin(), 3 + ids.size) {
      bindString(0, MessageAdapter.statusAdapter.encode(deliveredStatus))
      ids.forEachIndexed { index, id ->
        bindString(1 + index, id)
      }
      // Bindings follow SQL order: delivered status at 0, ids at 1..n, conversation at n+1, read
      // status at n+2. With two ids the conversation goes to 3 and the read status to 4.
      bindString(1 + ids.size, MessageAdapter.conversation_idAdapter.encode(conversationId))
      bindString(2 + ids.size, MessageAdapter.statusAdapter.encode(readStatus))
    }
    notifyQueries(-714_677_146, UpdateMessagesStatusToDeliveredIfNotReadEmitter)
  }

  // Repoints every text content row in a conversation that quotes quoted_message_id_ so it quotes
  // quoted_message_id instead. When the old id is null the WHERE uses IS, because = NULL is never
  // true. Every row of that conversation without a quote is then matched. Renaming a quoted
  // message from tmp1 to srv9 makes all replies to tmp1 point at srv9.
  public fun updateQuotedMessageId(
    quoted_message_id: String?,
    quoted_message_id_: String?,
    conversation_id: QualifiedIDEntity,
  ) {
    driver.execute(null, """
        |UPDATE MessageTextContent
        |SET quoted_message_id = ?
        |WHERE quoted_message_id ${if (quoted_message_id_ == null) "IS" else "="} ? AND conversation_id = ?
        """.trimMargin(), 3) {
      bindString(0, quoted_message_id)
      bindString(1, quoted_message_id_)
      bindString(2, MessageTextContentAdapter.conversation_idAdapter.encode(conversation_id))
    }
    notifyQueries(1_417_632_021, { emit ->
      emit("MessageTextContent")
    })
  }

  // Replaces the stored text of one message; null clears it. is_quoting_self is left as it was.
  public fun updateMessageTextContent(
    text_body: String?,
    message_id: String,
    conversation_id: QualifiedIDEntity,
  ) {
    driver.execute(444_230_666, """
        |UPDATE MessageTextContent
        |SET text_body = ?
        |WHERE message_id = ? AND conversation_id = ?
        """.trimMargin(), 3) {
      bindString(0, text_body)
      bindString(1, message_id)
      bindString(2, MessageTextContentAdapter.conversation_idAdapter.encode(conversation_id))
    }
    notifyQueries(444_230_666, { emit ->
      emit("MessageTextContent")
    })
  }

  // Replaces the whole member list, encoded with the same adapter used on insert.
  public fun updateMessageLegalHoldContentMembers(
    legal_hold_member_list: List<QualifiedIDEntity>,
    message_id: String,
    conversation_id: QualifiedIDEntity,
  ) {
    driver.execute(1_279_623_190, """
        |UPDATE MessageLegalHoldContent
        |SET legal_hold_member_list = ?
        |WHERE message_id = ? AND conversation_id = ?
        """.trimMargin(), 3) {
      bindString(0, MessageLegalHoldContentAdapter.legal_hold_member_listAdapter.encode(legal_hold_member_list))
      bindString(1, message_id)
      bindString(2, MessageLegalHoldContentAdapter.conversation_idAdapter.encode(conversation_id))
    }
    notifyQueries(1_279_623_190, { emit ->
      emit("MessageLegalHoldContent")
    })
  }

  // Renames a message's id within one conversation. Only the Message row is rewritten by this
  // statement. Listeners are woken through UpdateMessageIdEmitter.
  public fun updateMessageId(
    newId: String,
    oldId: String,
    conversationId: QualifiedIDEntity,
  ) {
    driver.execute(-1_219_549_731, """
        |UPDATE Message
        |SET id = ?
        |WHERE id = ? AND conversation_id = ?
        """.trimMargin(), 3) {
      bindString(0, newId)
      bindString(1, oldId)
      bindString(2, MessageAdapter.conversation_idAdapter.encode(conversationId))
    }
    notifyQueries(-1_219_549_731, UpdateMessageIdEmitter)
  }

  // Marks as resolved the failed decryption content of messages whose sender and client match and
  // whose content type is FAILED_DECRYPTION. A null senderClientId switches the test to IS so rows
  // with no client id match. With = they would never match. The text varies, so the identifier is
  // null, and only MessageFailedToDecryptContent listeners are notified.
  public fun markMessagesAsDecryptionResolved(senderUserId: QualifiedIDEntity, senderClientId:
      String?) {
    driver.execute(null, """
        |UPDATE MessageFailedToDecryptContent
        |SET is_decryption_resolved = 1
        |WHERE message_id IN (
        |            SELECT id FROM MessageDetailsView
        |            WHERE senderUserId = ?
        |            AND senderClientId ${if (senderClientId == null) "IS" else "="} ?
        |            AND contentType = 'FAILED_DECRYPTION'
        |            )
        """.trimMargin(), 2) {
      bindString(0, MessageAdapter.sender_user_idAdapter.encode(senderUserId))
      bindString(1, senderClientId)
    }
    notifyQueries(415_857_786, { emit ->
      emit("MessageFailedToDecryptContent")
    })
  }

  // Sets or clears one message's self_deletion_end_date. The WHERE lists conversation before id,
  // so the bindings follow that order, unlike most updates here.
  public fun markSelfDeletionEndDate(
    self_deletion_end_date: Instant?,
    conversation_id: QualifiedIDEntity,
    id: String,
  ) {
    driver.execute(644_345_766, """
        |UPDATE Message
        |SET self_deletion_end_date = ?
        |WHERE conversation_id = ? AND id = ?
        """.trimMargin(), 3) {
      bindLong(0, self_deletion_end_date?.let { MessageAdapter.self_deletion_end_dateAdapter.encode(it) })
      bindString(1, MessageAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, id)
    }
    notifyQueries(644_345_766, { emit ->
      emit("Message")
    })
  }

  // Sets expiry length and end date together in one statement, so readers never see one updated
  // without the other. Either may be null.
  public fun updateMessageExpiration(
    expire_after_millis: Long?,
    self_deletion_end_date: Instant?,
    conversation_id: QualifiedIDEntity,
    id: String,
  ) {
    driver.execute(-1_935_113_871, """
        |UPDATE Message
        |SET expire_after_millis = ?,
        |    self_deletion_end_date = ?
        |WHERE conversation_id = ? AND id = ?
        """.trimMargin(), 4) {
      bindLong(0, expire_after_millis)
      bindLong(1, self_deletion_end_date?.let { MessageAdapter.self_deletion_end_dateAdapter.encode(it) })
      bindString(2, MessageAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(3, id)
    }
    notifyQueries(-1_935_113_871, UpdateMessageExpirationEmitter)
  }

  // Records which recipients a message failed to reach and how. The list is stored as one text
  // column via recipient_failure_listAdapter.
  public fun insertMessageRecipientsFailure(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    recipient_failure_list: List<QualifiedIDEntity>,
    recipient_failure_type: RecipientFailureTypeEntity,
  ) {
    driver.execute(1_622_146_974, """
        |INSERT OR IGNORE INTO MessageRecipientFailure(message_id, conversation_id, recipient_failure_list, recipient_failure_type)
        |VALUES(?, ?, ?, ?)
        """.trimMargin(), 4) {
      bindString(0, message_id)
      bindString(1, MessageRecipientFailureAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, MessageRecipientFailureAdapter.recipient_failure_listAdapter.encode(recipient_failure_list))
      bindString(3, MessageRecipientFailureAdapter.recipient_failure_typeAdapter.encode(recipient_failure_type))
    }
    notifyQueries(1_622_146_974, { emit ->
      emit("MessageRecipientFailure")
    })
  }

  // Moves every message of one conversation to another. With OR REPLACE, a moved row that would
  // break a uniqueness constraint makes SQLite delete the row already holding that key, and the
  // moved row takes its place. Only Message listeners are notified.
  public fun moveMessages(to: QualifiedIDEntity, from: QualifiedIDEntity) {
    driver.execute(1_340_221_849, """
        |UPDATE OR REPLACE Message
        |SET conversation_id = ?
        |WHERE conversation_id = ?
        """.trimMargin(), 2) {
      bindString(0, MessageAdapter.conversation_idAdapter.encode(to))
      bindString(1, MessageAdapter.conversation_idAdapter.encode(from))
    }
    notifyQueries(1_340_221_849, { emit ->
      emit("Message")
    })
  }

  // Turns a message into a deleted placeholder. It is marked DELETED, its rows in six content
  // tables are removed, and an empty text row is put back.
  public fun markMessageAsDeleted(message_id: String, conversation_id: QualifiedIDEntity) {
    // Runs every step in one transaction, so readers never see a DELETED message that still has
    // its content, and a failure undoes all of them.
    transaction {
      driver.execute(-2_010_193_158, """
          |UPDATE Message
          |   SET visibility = 'DELETED'
          |   WHERE id = ? AND conversation_id = ?
          """.trimMargin(), 2) {
        bindString(0, message_id)
        bindString(1, MessageAdapter.conversation_idAdapter.encode(conversation_id))
      }
      driver.execute(-2_010_193_157, """DELETE FROM MessageTextContent WHERE message_id = ? AND conversation_id = ?""", 2) {
        bindString(0, message_id)
        bindString(1, MessageTextContentAdapter.conversation_idAdapter.encode(conversation_id))
      }
      driver.execute(-2_010_193_156, """DELETE FROM MessageAssetContent WHERE message_id = ? AND conversation_id = ?""", 2) {
        bindString(0, message_id)
        bindString(1, MessageAssetContentAdapter.conversation_idAdapter.encode(conversation_id))
      }
      driver.execute(-2_010_193_155, """DELETE FROM MessageMemberChangeContent WHERE message_id = ? AND conversation_id = ?""", 2) {
        bindString(0, message_id)
        bindString(1, MessageMemberChangeContentAdapter.conversation_idAdapter.encode(conversation_id))
      }
      driver.execute(-2_010_193_154, """DELETE FROM MessageUnknownContent WHERE message_id = ? AND conversation_id = ?""", 2) {
        bindString(0, message_id)
        bindString(1, MessageUnknownContentAdapter.conversation_idAdapter.encode(conversation_id))
      }
      driver.execute(-2_010_193_153, """DELETE FROM MessageRestrictedAssetContent WHERE message_id = ? AND conversation_id = ?""", 2) {
        bindString(0, message_id)
        bindString(1, MessageRestrictedAssetContentAdapter.conversation_idAdapter.encode(conversation_id))
      }
      driver.execute(-2_010_193_152, """DELETE FROM MessageConversationLocationContent WHERE message_id = ? AND conversation_id = ?""", 2) {
        bindString(0, message_id)
        bindString(1, MessageConversationLocationContentAdapter.conversation_idAdapter.encode(conversation_id))
      }
      // Deleting the text row first lets this plain INSERT run without meeting an existing row for
      // the same message. The message ends with exactly one text row, with text_body NULL and
      // is_quoting_self 0.
      driver.execute(-2_010_193_151, """INSERT INTO MessageTextContent(message_id, conversation_id, text_body, is_quoting_self) VALUES(?, ?, NULL, 0)""",
          2) {
        bindString(0, message_id)
        bindString(1, MessageTextContentAdapter.conversation_idAdapter.encode(conversation_id))
      }
    }
    // Called after the transaction block returns, so listeners fire only once everything is
    // committed. It is never reached if a statement throws.
    notifyQueries(-413_264_503, MarkMessageAsDeletedEmitter)
  }

  // Updates a message's visibility and rewrites its asset metadata in one transaction.
  public fun updateAssetContent(
    visibility: MessageEntity.Visibility,
    messageId: String,
    conversationId: QualifiedIDEntity,
    assetId: String,
    assetDomain: String?,
    assetOtrKey: ByteArray,
    assetSha256: ByteArray,
    assetName: String?,
    assetSize: Long,
    assetMimeType: String,
    assetToken: String?,
    assetEncryptionAlgorithm: String?,
  ) {
    transaction {
      // With OR ROLLBACK, a constraint failure rolls back the whole transaction. A message already
      // marked DELETED is left untouched by the visibility filter. Its asset row was removed by
      // markMessageAsDeleted, so the second update matches nothing either.
      driver.execute(-1_950_824_609, """
          |UPDATE OR ROLLBACK Message
          |    SET visibility = ?
          |    WHERE id = ? AND conversation_id = ? AND visibility IS NOT 'DELETED'
          """.trimMargin(), 3) {
        bindString(0, MessageAdapter.visibilityAdapter.encode(visibility))
        bindString(1, messageId)
        bindString(2, MessageAdapter.conversation_idAdapter.encode(conversationId))
      }
      // Rewrites nine asset columns for the same message. Indices 9 and 10 carry the keys after
      // the values.
      driver.execute(-1_950_824_608, """
          |UPDATE OR ROLLBACK MessageAssetContent
          |    SET asset_id = ?, asset_domain = ?, asset_otr_key = ?, asset_sha256 = ?, asset_name = ?, asset_size = ?, asset_mime_type = ?, asset_token = ?, asset_encryption_algorithm = ?
          |    WHERE message_id = ? AND conversation_id = ?
          """.trimMargin(), 11) {
        bindString(0, assetId)
        bindString(1, assetDomain)
        bindBytes(2, assetOtrKey)
        bindBytes(3, assetSha256)
        bindString(4, assetName)
        bindLong(5, assetSize)
        bindString(6, assetMimeType)
        bindString(7, assetToken)
        bindString(8, assetEncryptionAlgorithm)
        bindString(9, messageId)
        bindString(10, MessageAssetContentAdapter.conversation_idAdapter.encode(conversationId))
      }
    }
    // Every table either statement may have changed is emitted. Queries that read only one of
    // them must still refresh.
    notifyQueries(-395_325_650, UpdateAssetContentEmitter)
  }

  // Marks a message SENT, optionally replacing its creation date with the server's. It then shifts
  // the creation dates of the conversation's still-pending messages by delivery_duration.
  public fun promoteMessageToSentUpdatingServerTime(
    server_creation_date: Instant?,
    message_id: String,
    conversation_id: QualifiedIDEntity,
    delivery_duration: Instant,
  ) {
    transaction {
      // The server date fills two placeholders, the NULL test and the replacement value. A null
      // server date keeps the old creation_date, while status becomes SENT either way.
      driver.execute(-1_055_729_411, """
          |UPDATE Message
          |SET
          |    creation_date = CASE WHEN ? IS NULL THEN creation_date ELSE ? END,
          |    status = 'SENT'
          |WHERE id = ? AND conversation_id = ?
          """.trimMargin(), 4) {
        bindLong(0, server_creation_date?.let { MessageAdapter.creation_dateAdapter.encode(it) })
        bindLong(1, server_creation_date?.let { MessageAdapter.creation_dateAdapter.encode(it) })
        bindString(2, message_id)
        bindString(3, MessageAdapter.conversation_idAdapter.encode(conversation_id))
      }
      // Runs after the first statement, so the promoted message is already SENT and is not
      // shifted. delivery_duration goes through the creation_date adapter, and the resulting
      // number is added as is. A pending row stored at 1_000, with the duration encoding to 250,
      // becomes 1_250. Rows whose change would violate a constraint are skipped.
      driver.execute(-1_055_729_410, """
          |UPDATE OR IGNORE Message
          |SET creation_date = creation_date + ?
          |WHERE conversation_id = ? AND status = 'PENDING'
          """.trimMargin(), 2) {
        bindLong(0, MessageAdapter.creation_dateAdapter.encode(delivery_duration))
        bindString(1, MessageAdapter.conversation_idAdapter.encode(conversation_id))
      }
    }
    // Notifies only after both updates commit. Only Message listeners are woken.
    notifyQueries(968_732_748, { emit ->
      emit("Message")
    })
  }

  // Holds the id and conversation for needsToBeNotified and reruns its SQL on demand. It listens
  // to nine tables, so a change to any of them triggers a recompute.
  internal inner class NeedsToBeNotifiedQuery<out T : Any>(
    public val id: String,
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The same table list must be given to removeListener. A table named only here would keep the
     * listener registered after removal.
     */
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "User", "SelfUser", "MessageMemberChangeContent",
          "MessageConversationChangedContent", "Conversation", "MessageMention",
          "MessageTextContent", "MessageAssetContent"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "User", "SelfUser", "MessageMemberChangeContent",
          "MessageConversationChangedContent", "Conversation", "MessageMention",
          "MessageTextContent", "MessageAssetContent"), listener = listener)
    }

    /**
     * targetMessage reads one MessagePreview row, with NULL mention or quote flags turned into 0.
     * The outer CASE returns 0 when the conversation is ALL_MUTED or the self user is AWAY. AND
     * binds tighter than OR, so the mention-and-reply rule means (not self AND mentioned) OR
     * quoting. Under ALL_ALLOWED a BUSY user gets that rule, while NONE, AVAILABLE or any other
     * status gets "not self". ONLY_MENTIONS_AND_REPLIES_ALLOWED applies the rule to every non-AWAY
     * status, including a NULL one. Any other muted status falls back to "not self".
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(74_510_135,
        """
    |WITH targetMessage(isSelfMessage, isMentioningSelfUser, isQuotingSelfUser, mutedStatus) AS (
    |SELECT isSelfMessage,
    | IFNULL( isMentioningSelfUser, 0 ) == 1 AS  isMentioningSelfUser,
    |	IFNULL( isQuotingSelfUser, 0 ) == 1 AS isQuotingSelfUser,
    |	mutedStatus  FROM MessagePreview WHERE id = ? AND conversationId = ?)
    |SELECT (
    |    CASE mutedStatus
    |    WHEN 'ALL_MUTED' THEN 0
    |    WHEN 'ALL_ALLOWED' THEN (
    |        SELECT CASE (SELECT User.user_availability_status FROM SelfUser LEFT JOIN User ON SelfUser.id = User.qualified_id)
    |            WHEN 'BUSY' THEN (SELECT
    |                isSelfMessage == 0
    |                AND isMentioningSelfUser == 1
    |                OR  isQuotingSelfUser == 1
    |                FROM targetMessage)
    |            WHEN 'AWAY' THEN 0
    |            WHEN 'NONE' THEN  (SELECT isSelfMessage == 0 FROM targetMessage)
    |            WHEN 'AVAILABLE' THEN (SELECT isSelfMessage == 0 FROM targetMessage)
    |            ELSE (SELECT isSelfMessage == 0 FROM targetMessage)  END
    |        )
    |    WHEN 'ONLY_MENTIONS_AND_REPLIES_ALLOWED' THEN (
    |        SELECT CASE (SELECT User.user_availability_status FROM SelfUser LEFT JOIN User ON SelfUser.id = User.qualified_id)
    |            WHEN 'AWAY' THEN 0
    |            ELSE  (SELECT isSelfMessage == 0
    |                  AND isMentioningSelfUser == 1
    |                  OR isQuotingSelfUser== 1
    |									FROM targetMessage)
    |            END
    |        )
    |    ELSE (SELECT isSelfMessage == 0 FROM targetMessage) END)
    |     AS needsToBeNotified FROM targetMessage
    """.trimMargin(), mapper, 2) {
      // Binds the two placeholders inside targetMessage. The other subqueries take no parameters.
      bindString(0, id)
      bindString(1, MessageAdapter.conversation_idAdapter.encode(conversationId))
    }

    override fun toString(): String = "Messages.sq:needsToBeNotified"
  }

  // Runs the fixed sender lookup and listens only to Message.
  internal inner class GetMessageSenderIdQuery<out T : Any>(
    public val id: String,
    public val conversation_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-910_221_955,
        """SELECT sender_user_id FROM Message WHERE id = ? AND conversation_id = ?""", mapper, 2) {
      bindString(0, id)
      bindString(1, MessageAdapter.conversation_idAdapter.encode(conversation_id))
    }

    override fun toString(): String = "Messages.sq:getMessageSenderId"
  }

  // Rebuilds its SQL on every run because the IN list grows with ids. It keeps its arguments as
  // fields for that purpose.
  internal inner class CountExistingMessagesQuery<out T : Any>(
    public val ids: Collection<String>,
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // With three ids the splice is (?, ?, ?) and four values are bound. With none it is an empty
      // IN list that counts 0.
      val idsIndexes = createArguments(count = ids.size)
      return driver.executeQuery(null, """
          |SELECT count(*)
          |FROM Message
          |WHERE id IN $idsIndexes
          |  AND conversation_id = ?
          """.trimMargin(), mapper, 1 + ids.size) {
        // The ids occupy indices 0..n-1 and the conversation follows at n. That order must match
        // the placeholders in the text.
        ids.forEachIndexed { index, id ->
          bindString(0 + index, id)
        }
        bindString(0 + ids.size, MessageAdapter.conversation_idAdapter.encode(conversationId))
      }
    }

    override fun toString(): String = "Messages.sq:countExistingMessages"
  }

  // Adds a trailing status placeholder after the conversation, so there are n + 2 bindings.
  internal inner class CountReadMessagesQuery<out T : Any>(
    public val ids: Collection<String>,
    public val conversationId: QualifiedIDEntity,
    public val readStatus: MessageEntity.Status,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val idsIndexes = createArguments(count = ids.size)
      return driver.executeQuery(null, """
          |SELECT count(*)
          |FROM Message
          |WHERE id IN $idsIndexes
          |  AND conversation_id = ?
          |  AND status = ?
          """.trimMargin(), mapper, 2 + ids.size) {
        ids.forEachIndexed { index, id ->
          bindString(0 + index, id)
        }
        bindString(0 + ids.size, MessageAdapter.conversation_idAdapter.encode(conversationId))
        // For two ids the read status lands at index 3, after the ids at 0 and 1 and the
        // conversation at 2.
        bindString(1 + ids.size, MessageAdapter.statusAdapter.encode(readStatus))
      }
    }

    override fun toString(): String = "Messages.sq:countReadMessages"
  }

  // Runs SELECT * for one message, so the mapper's positional reads depend on Message keeping its
  // column order.
  internal inner class GetMessageQuery<out T : Any>(
    public val id: String,
    public val conversation_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1_225_182_253,
        """SELECT * FROM Message WHERE id = ? AND conversation_id = ?""", mapper, 2) {
      bindString(0, id)
      bindString(1, MessageAdapter.conversation_idAdapter.encode(conversation_id))
    }

    override fun toString(): String = "Messages.sq:getMessage"
  }

  // Private to this class, so only selectMessageVisibility can build it.
  private inner class SelectMessageVisibilityQuery<out T : Any>(
    public val id: String,
    public val conversation_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1_246_615_039,
        """SELECT visibility FROM Message WHERE id = ? AND conversation_id = ?""", mapper, 2) {
      bindString(0, id)
      bindString(1, MessageAdapter.conversation_idAdapter.encode(conversation_id))
    }

    override fun toString(): String = "Messages.sq:selectMessageVisibility"
  }

  // Listens to all 26 tables the detail reads watch. A reaction, receipt or content change
  // therefore re-runs the lookup of that one message.
  internal inner class SelectByIdQuery<out T : Any>(
    public val id: String,
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1_871_886_154,
        """SELECT * FROM MessageDetailsView WHERE id = ? AND conversationId = ?""", mapper, 2) {
      bindString(0, id)
      bindString(1, MessageAdapter.conversation_idAdapter.encode(conversationId))
    }

    override fun toString(): String = "Messages.sq:selectById"
  }

  // Rebuilds its SQL on each run because the visibility list size varies.
  internal inner class CountByConversationIdAndVisibilityQuery<out T : Any>(
    public val conversation_id: QualifiedIDEntity,
    public val visibility: Collection<MessageEntity.Visibility>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val visibilityIndexes = createArguments(count = visibility.size)
      // The conversation is bound first at 0 and the visibility values at 1..n, matching their
      // order in the text.
      return driver.executeQuery(null, """SELECT count(*) FROM Message WHERE conversation_id = ? AND visibility IN $visibilityIndexes ORDER BY creation_date DESC""",
          mapper, 1 + visibility.size) {
        bindString(0, MessageAdapter.conversation_idAdapter.encode(conversation_id))
        visibility.forEachIndexed { index, visibility_ ->
          bindString(1 + index, MessageAdapter.visibilityAdapter.encode(visibility_))
        }
      }
    }

    override fun toString(): String = "Messages.sq:countByConversationIdAndVisibility"
  }

  // Keeps limit and offset as fields and binds them after the variable-length visibility list.
  internal inner class SelectByConversationIdAndVisibilityQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val visibility: Collection<MessageEntity.Visibility>,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val visibilityIndexes = createArguments(count = visibility.size)
      return driver.executeQuery(null, """SELECT * FROM MessageDetailsView WHERE conversationId = ? AND visibility IN $visibilityIndexes ORDER BY date DESC LIMIT ? OFFSET ?""",
          mapper, 3 + visibility.size) {
        bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
        visibility.forEachIndexed { index, visibility_ ->
          bindString(1 + index, MessageAdapter.visibilityAdapter.encode(visibility_))
        }
        // With two visibility values, limit goes to index 3 and offset to index 4.
        bindLong(1 + visibility.size, limit)
        bindLong(2 + visibility.size, offset)
      }
    }

    override fun toString(): String = "Messages.sq:selectByConversationIdAndVisibility"
  }

  // Builds the saved-message page; private, so only the method above creates it.
  private inner class SelectSavedMessagesByConversationIdAndVisibilityQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val visibility: Collection<MessageEntity.Visibility>,
    public val expireAfterThreshold: Long?,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val visibilityIndexes = createArguments(count = visibility.size)
      return driver.executeQuery(null, """
          |SELECT * FROM MessageDetailsView 
          |WHERE conversationId = ? 
          |AND visibility IN $visibilityIndexes 
          |AND expireAfterMillis IS NOT NULL 
          |AND expireAfterMillis >= ? 
          |ORDER BY date DESC 
          |LIMIT ? OFFSET ?
          """.trimMargin(), mapper, 4 + visibility.size) {
        bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
        visibility.forEachIndexed { index, visibility_ ->
          bindString(1 + index, MessageAdapter.visibilityAdapter.encode(visibility_))
        }
        // The threshold sits between the visibility values and the paging values. With one
        // visibility it is bound at 2, limit at 3 and offset at 4.
        bindLong(1 + visibility.size, expireAfterThreshold)
        bindLong(2 + visibility.size, limit)
        bindLong(3 + visibility.size, offset)
      }
    }

    override fun toString(): String = "Messages.sq:selectSavedMessagesByConversationIdAndVisibility"
  }

  // Listens to LastMessage as well as the 26 detail tables, so changing which message is last
  // refreshes the result.
  internal inner class SelectLastMessagesByConversationIdsQuery<out T : Any>(
    public val conversationIds: Collection<QualifiedIDEntity>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent", "LastMessage"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent", "LastMessage"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val conversationIdsIndexes = createArguments(count = conversationIds.size)
      // Only the conversation ids are parameters, so the count equals conversationIds.size.
      return driver.executeQuery(null, """
          |SELECT MessageDetailsView.*
          |FROM LastMessage
          |INNER JOIN MessageDetailsView
          |ON MessageDetailsView.conversationId = LastMessage.conversation_id AND MessageDetailsView.id = LastMessage.message_id
          |WHERE LastMessage.conversation_id IN $conversationIdsIndexes
          """.trimMargin(), mapper, conversationIds.size) {
        conversationIds.forEachIndexed { index, conversationIds_ ->
          bindString(0 + index, MessageAdapter.conversation_idAdapter.encode(conversationIds_))
        }
      }
    }

    override fun toString(): String = "Messages.sq:selectLastMessagesByConversationIds"
  }

  // Builds the after-date read; private to this class.
  private inner class SelectMessagesByConversationIdAndVisibilityAfterDateQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val visibility: Collection<MessageEntity.Visibility>,
    public val date: Instant,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val visibilityIndexes = createArguments(count = visibility.size)
      return driver.executeQuery(null, """SELECT * FROM MessageDetailsView WHERE MessageDetailsView.conversationId = ? AND visibility IN $visibilityIndexes AND date > ? ORDER BY date DESC""",
          mapper, 2 + visibility.size) {
        bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
        visibility.forEachIndexed { index, visibility_ ->
          bindString(1 + index, MessageAdapter.visibilityAdapter.encode(visibility_))
        }
        // The date is encoded with the creation_date adapter so the > test compares like with
        // like.
        bindLong(1 + visibility.size,
            MessageAdapter.creation_dateAdapter.encode(date))
      }
    }

    override fun toString(): String = "Messages.sq:selectMessagesByConversationIdAndVisibilityAfterDate"
  }

  // Filters detail rows by sender and status; private to this class.
  private inner class SelectMessagesFromUserByStatusQuery<out T : Any>(
    public val senderUserId: QualifiedIDEntity,
    public val status: MessageEntity.Status,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1_994_824_130,
        """SELECT * FROM MessageDetailsView WHERE senderUserId = ? AND status = ?""", mapper, 2) {
      bindString(0, MessageAdapter.sender_user_idAdapter.encode(senderUserId))
      bindString(1, MessageAdapter.statusAdapter.encode(status))
    }

    override fun toString(): String = "Messages.sq:selectMessagesFromUserByStatus"
  }

  // Runs the three-way match with a fixed SQL text, so its statement identifier is reused between
  // runs.
  internal inner class SelectByConversationIdAndSenderIdAndTypeQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val senderUserId: QualifiedIDEntity,
    public val contentType: MessageEntity.ContentType,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(300_875_287,
        """SELECT * FROM MessageDetailsView WHERE conversationId = ? AND senderUserId = ? AND contentType = ?""",
        mapper, 3) {
      bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
      bindString(1, MessageAdapter.sender_user_idAdapter.encode(senderUserId))
      bindString(2, MessageAdapter.content_typeAdapter.encode(contentType))
    }

    override fun toString(): String = "Messages.sq:selectByConversationIdAndSenderIdAndType"
  }

  // Adds the encoded date as the third binding, between sender and content type.
  internal inner class SelectByConversationIdAndSenderIdAndTimeAndTypeQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val senderUserId: QualifiedIDEntity,
    public val date: Instant,
    public val contentType: MessageEntity.ContentType,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1_954_626_727,
        """SELECT * FROM MessageDetailsView WHERE conversationId = ? AND senderUserId = ? AND date = ? AND contentType = ?""",
        mapper, 4) {
      bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
      bindString(1, MessageAdapter.sender_user_idAdapter.encode(senderUserId))
      bindLong(2, MessageAdapter.creation_dateAdapter.encode(date))
      bindString(3, MessageAdapter.content_typeAdapter.encode(contentType))
    }

    override fun toString(): String = "Messages.sq:selectByConversationIdAndSenderIdAndTimeAndType"
  }

  // Listens to Message, SelfUser and Conversation, the tables named in its SQL.
  internal inner class SelectMessageIdsThatExpectReadConfirmationWithinDatesQuery<out T : Any>(
    public val conversation_id: QualifiedIDEntity,
    public val visibility: Collection<MessageEntity.Visibility>,
    public val creation_date: Instant,
    public val creation_date_: Instant,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "SelfUser", "Conversation"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "SelfUser", "Conversation"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val visibilityIndexes = createArguments(count = visibility.size)
      return driver.executeQuery(null, """
          |SELECT Message.id
          |FROM Message
          |LEFT JOIN SelfUser
          |LEFT JOIN Conversation ON Message.conversation_id = Conversation.qualified_id
          |WHERE
          |    Message.conversation_id = ?
          |    AND Message.visibility IN $visibilityIndexes
          |    AND (Message.expects_read_confirmation = 1)
          |    AND Message.creation_date > ?
          |    AND Message.creation_date <= ?
          |    AND (Message.sender_user_id != SelfUser.id)
          |ORDER BY
          |    Message.creation_date DESC
          """.trimMargin(), mapper, 3 + visibility.size) {
        bindString(0, MessageAdapter.conversation_idAdapter.encode(conversation_id))
        visibility.forEachIndexed { index, visibility_ ->
          bindString(1 + index, MessageAdapter.visibilityAdapter.encode(visibility_))
        }
        // The two bounds follow the visibility values. With one visibility value the lower bound
        // sits at 2 and the upper at 3.
        bindLong(1 + visibility.size, MessageAdapter.creation_dateAdapter.encode(creation_date))
        bindLong(2 + visibility.size,
            MessageAdapter.creation_dateAdapter.encode(creation_date_))
      }
    }

    override fun toString(): String = "Messages.sq:selectMessageIdsThatExpectReadConfirmationWithinDates"
  }

  // Holds the search arguments and listens to the 26 detail tables.
  internal inner class SelectConversationMessagesFromSearchQuery<out T : Any>(
    public val searchQuery: String,
    public val conversationId: QualifiedIDEntity,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-443_595_847,
        """
    |SELECT * FROM MessageDetailsView
    |WHERE text LIKE ('%' || ? || '%')
    |AND conversationId = ?
    |AND contentType = 'TEXT'
    |AND expireAfterMillis IS NULL
    |ORDER BY date DESC
    |LIMIT ?
    |OFFSET ?
    """.trimMargin(), mapper, 4) {
      // The raw search text is bound as a parameter and joined with % inside SQL. Quotes in it
      // need no escaping, but % and _ keep their wildcard meaning.
      bindString(0, searchQuery)
      bindString(1, MessageAdapter.conversation_idAdapter.encode(conversationId))
      bindLong(2, limit)
      bindLong(3, offset)
    }

    override fun toString(): String = "Messages.sq:selectConversationMessagesFromSearch"
  }

  // Counts the same matches as the search query, with two bindings and no paging.
  internal inner class CountBySearchedMessageAndConversationIdQuery<out T : Any>(
    public val searchQuery: String,
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent",
          "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1_116_142_625,
        """
    |SELECT COUNT(*) FROM MessageDetailsView
    |WHERE text LIKE ('%' || ? || '%')
    |AND conversationId = ?
    |AND contentType = 'TEXT'
    |AND expireAfterMillis IS NULL
    |ORDER BY date DESC
    """.trimMargin(), mapper, 2) {
      bindString(0, searchQuery)
      bindString(1, MessageAdapter.conversation_idAdapter.encode(conversationId))
    }

    override fun toString(): String = "Messages.sq:countBySearchedMessageAndConversationId"
  }

  // Computes the position count from Message alone and listens only to that table. Private to this
  // class.
  private inner class SelectSearchedConversationMessagePositionQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val messageId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message"), listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(908_160_014,
        """
    |SELECT COUNT(*) FROM Message
    |WHERE conversation_id = ?
    |AND creation_date >= (SELECT creation_date FROM Message WHERE id = ? LIMIT 1)
    |AND expire_after_millis IS NULL
    |ORDER BY creation_date DESC
    """.trimMargin(), mapper, 2) {
      bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
      bindString(1, messageId)
    }

    override fun toString(): String = "Messages.sq:selectSearchedConversationMessagePosition"
  }

  // Listens to Message and MessageAssetContent, the two tables its SQL joins.
  private inner class SelectNextAudioMessageQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val messageId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener(*arrayOf("Message", "MessageAssetContent"), listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener(*arrayOf("Message", "MessageAssetContent"), listener = listener)
    }

    /**
     * SQLite treats the double-quoted "%audio/%" as a string literal because no column has that
     * name. ORDER BY ASC with LIMIT 1 picks the nearest later message.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(299_569_500,
        """
    |SELECT Message.id
    |FROM Message LEFT JOIN MessageAssetContent AS AssetContent ON Message.id = AssetContent.message_id AND Message.conversation_id = AssetContent.conversation_id
    |WHERE Message.conversation_id = ?
    |AND AssetContent.asset_mime_type LIKE "%audio/%"
    |AND Message.creation_date > (SELECT Message.creation_date FROM Message WHERE Message.id = ? AND Message.conversation_id = ?)
    |ORDER BY Message.creation_date ASC
    |LIMIT 1
    """.trimMargin(), mapper, 3) {
      bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
      bindString(1, messageId)
      // The conversation id is bound twice, once for the outer filter and once for the subquery
      // that looks up the starting message's date.
      bindString(2, MessageAdapter.conversation_idAdapter.encode(conversationId))
    }

    override fun toString(): String = "Messages.sq:selectNextAudioMessage"
  }
}
