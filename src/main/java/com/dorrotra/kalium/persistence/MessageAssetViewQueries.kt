/*
 * Runs paged and counted lookups over the asset messages of one conversation and turns each result
 * row into a caller-chosen object. Each public method wraps a private query class that builds the
 * SQL, with one numbered placeholder group per collection argument, binds the values in a fixed
 * order, and registers listeners on the tables the query reads so the query is told when they
 * change. The image queries read MessageAssetView and keep only listed MIME types with positive
 * dimensions, a stored file and no self-deletion. The general asset queries read
 * MessageDetailsView and skip the listed MIME types. Each list query has a count query with the
 * same filters but without LIMIT and OFFSET.
 */
package com.dorrotra.kalium.persistence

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
import kotlin.jvm.functions.FunctionN
import kotlinx.datetime.Instant

/**
 * Holds the driver and column adapters shared by every query here; MessageAdapter encodes the
 * conversation id on the way in and decodes ids on the way out. The internal adapters are
 * reachable by same-module code holding this instance, and the asset detail query passes this to
 * its cursor mapper. TransacterImpl supplies createArguments, which every query uses to build its
 * IN placeholder lists.
 */
public class MessageAssetViewQueries(
  driver: SqlDriver,
  internal val MessageAdapter: Message.Adapter,
  private val SelfUserAdapter: SelfUser.Adapter,
  internal val MessageAssetContentAdapter: MessageAssetContent.Adapter,
  internal val UserAdapter: User.Adapter,
  internal val MessageMissedCallContentAdapter: MessageMissedCallContent.Adapter,
  internal val MessageMemberChangeContentAdapter: MessageMemberChangeContent.Adapter,
  internal val MessageRecipientFailureAdapter: MessageRecipientFailure.Adapter,
  internal val MessageFederationTerminatedContentAdapter: MessageFederationTerminatedContent.Adapter,
  internal val MessageConversationProtocolChangedContentAdapter: MessageConversationProtocolChangedContent.Adapter,
  internal val MessageConversationLocationContentAdapter: MessageConversationLocationContent.Adapter,
  internal val MessageLegalHoldContentAdapter: MessageLegalHoldContent.Adapter,
) : TransacterImpl(driver) {
  /**
   * Returns a page of image asset rows newest first, with limit rows after skipping offset, and
   * builds each row with the caller's mapper. The mapper gets the row's columns by position, 0 to
   * 14, decoded in the block below. Visibility, contentTypes and mimeTypes each narrow the result
   * with an IN list, so each must hold the values to match.
   */
  public fun <T : Any> getImageAssetMessagesByConversationIdAndMimeTypes(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    contentTypes: Collection<MessageEntity.ContentType>,
    mimeTypes: Collection<String>,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      conversation_id: QualifiedIDEntity,
      content_type: MessageEntity.ContentType,
      date: Instant,
      visibility: MessageEntity.Visibility,
      sender_user_id: QualifiedIDEntity,
      is_self_message: Boolean,
      sender_name: String?,
      sender_client_id: QualifiedIDEntity,
      asset_width: Boolean,
      asset_height: String?,
      asset_mime_type: String,
      asset_size_in_bytes: Int,
      asset_transfer_status: Int,
      asset_download_status: String?,
    ) -> T,
  ): Query<T> = GetImageAssetMessagesByConversationIdAndMimeTypesQuery(conversationId, visibility,
      contentTypes, mimeTypes, limit, offset) { cursor ->
    val contentType = MessageEntity.ContentType.valueOf(cursor.getString(2)!!)
    // Columns are decoded by position, so the order of SELECT * in MessageAssetView must match
    // these indexes. The content type is read with valueOf, which throws on a name with no
    // matching constant. The date is stored as epoch milliseconds, so a stored 1500 becomes an
    // Instant 1.5 seconds after the epoch. Visibility is matched by hand, and an unknown string
    // stops the read with error(). Columns 12 and 13 are read as Long and narrowed with toInt().
    mapper(
      cursor.getString(0)!!,
      MessageAdapter.conversation_idAdapter.decode(cursor.getString(1)!!),
      contentType,
      cursor.getLong(3)!!.let(Instant.Companion::fromEpochMilliseconds),
      when (cursor.getString(4)!!) {
        "VISIBLE" -> MessageEntity.Visibility.VISIBLE
        "DELETED" -> MessageEntity.Visibility.DELETED
        "HIDDEN" -> MessageEntity.Visibility.HIDDEN
        "REMOVED" -> MessageEntity.Visibility.REMOVED
        else -> error("No matching MessageEntity.Visibility for ${cursor.getString(4)!!}")
      },
      MessageAdapter.sender_user_idAdapter.decode(cursor.getString(5)!!),
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      MessageAdapter.sender_user_idAdapter.decode(cursor.getString(8)!!),
      cursor.getBoolean(9)!!,
      cursor.getString(10),
      cursor.getString(11)!!,
      cursor.getLong(12)!!.toInt(),
      cursor.getLong(13)!!.toInt(),
      cursor.getString(14),
    )
  }

  /**
   * Uses the generic overload with a mapper that passes every column straight to the
   * MessageAssetView constructor in the same order. The visibility lambda parameter carries a
   * trailing underscore so it does not shadow the visibility argument of this method.
   */
  public fun getImageAssetMessagesByConversationIdAndMimeTypes(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    contentTypes: Collection<MessageEntity.ContentType>,
    mimeTypes: Collection<String>,
    limit: Long,
    offset: Long,
  ): Query<MessageAssetView> = getImageAssetMessagesByConversationIdAndMimeTypes(conversationId,
      visibility, contentTypes, mimeTypes, limit, offset) { id, conversation_id, content_type,
      date, visibility_, sender_user_id, is_self_message, sender_name, sender_client_id,
      asset_width, asset_height, asset_mime_type, asset_size_in_bytes, asset_transfer_status,
      asset_download_status ->
    MessageAssetView(
      id,
      conversation_id,
      content_type,
      date,
      visibility_,
      sender_user_id,
      is_self_message,
      sender_name,
      sender_client_id,
      asset_width,
      asset_height,
      asset_mime_type,
      asset_size_in_bytes,
      asset_transfer_status,
      asset_download_status
    )
  }

  /**
   * Returns a page of asset messages in full detail, newest first, from MessageDetailsView. Its
   * mapper takes the whole joined row: message, sender, quote, reactions, receipts and per-kind
   * content fields. Unlike the image query, mimeTypes here lists types to leave out, so passing
   * the image MIME types gives the non-image assets. Row decoding is handed to
   * AssetMessageCursorMapper together with this instance. On the JVM a function type this wide is
   * a FunctionN, which is why the mapper is cast to FunctionN<Any> and the result cast back to T.
   */
  public fun <T : Any> getAssetMessagesByConversationIdAndMimeTypes(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    contentTypes: Collection<MessageEntity.ContentType>,
    mimeTypes: Collection<String>,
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
  ): Query<T> = GetAssetMessagesByConversationIdAndMimeTypesQuery(conversationId, visibility,
      contentTypes, mimeTypes, limit, offset) { cursor ->
    AssetMessageCursorMapper(mapper as FunctionN<Any>, this)(cursor) as T
  }

  /**
   * Passes the MessageDetailsView constructor reference as the mapper, so its parameter list must
   * match the mapper signature above one to one and in order.
   */
  public fun getAssetMessagesByConversationIdAndMimeTypes(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    contentTypes: Collection<MessageEntity.ContentType>,
    mimeTypes: Collection<String>,
    limit: Long,
    offset: Long,
  ): Query<MessageDetailsView> = getAssetMessagesByConversationIdAndMimeTypes(conversationId,
      visibility, contentTypes, mimeTypes, limit, offset,
      ::MessageDetailsView)

  /**
   * Counts the rows that the detail asset query would return, with the same filters, over all
   * pages, so it can give the total behind limit and offset paging.
   */
  public fun countAssetMessagesByConversationIdAndMimeTypes(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    contentTypes: Collection<MessageEntity.ContentType>,
    mimeTypes: Collection<String>,
  ): Query<Long> {
    // COUNT(*) always returns a single non-null column 0, which makes the non-null assertion hold
    // for every call.
    return CountAssetMessagesByConversationIdAndMimeTypesQuery(conversationId, visibility,
        contentTypes, mimeTypes) { cursor ->
      cursor.getLong(0)!!
    }
  }

  /**
   * Counts the rows that the image query would return with the same arguments, ignoring paging, so
   * a caller can tell how many pages of images exist.
   */
  public fun countImageAssetMessagesByConversationIdAndMimeTypes(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    contentTypes: Collection<MessageEntity.ContentType>,
    mimeTypes: Collection<String>,
  ): Query<Long> {
    // Column 0 holds the single COUNT(*) value, and it is never null.
    return CountImageAssetMessagesByConversationIdAndMimeTypesQuery(conversationId, visibility,
        contentTypes, mimeTypes) { cursor ->
      cursor.getLong(0)!!
    }
  }

  /**
   * Lists the asset ids of one conversation, newest first, filtered only by content type. Every
   * visibility and MIME type is kept, with no paging. The mapper's id parameter receives the
   * assetId column, not the message id.
   */
  public fun <T : Any> getAllAssetMessagesByConversationId(
    conversationId: QualifiedIDEntity,
    contentTypes: Collection<MessageEntity.ContentType>,
    mapper: (id: String) -> T,
  ): Query<T> = GetAllAssetMessagesByConversationIdQuery(conversationId, contentTypes) { cursor ->
    mapper(
      cursor.getString(0)!!
    )
  }

  /**
   * Wraps each asset id in a GetAllAssetMessagesByConversationId holder.
   */
  public fun getAllAssetMessagesByConversationId(
    conversationId: QualifiedIDEntity,
    contentTypes: Collection<MessageEntity.ContentType>,
  ): Query<GetAllAssetMessagesByConversationId> = getAllAssetMessagesByConversationId(conversationId,
      contentTypes) { id ->
    GetAllAssetMessagesByConversationId(
      id
    )
  }

  /**
   * Backs the image page query. It keeps the arguments as fields so that execute can rebuild and
   * rebind the SQL each time the query is run again after a change notice.
   */
  private inner class GetImageAssetMessagesByConversationIdAndMimeTypesQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val visibility: Collection<MessageEntity.Visibility>,
    public val contentTypes: Collection<MessageEntity.ContentType>,
    public val mimeTypes: Collection<String>,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on the five tables that MessageAssetView reads, so that a write to any of them
     * through the driver notifies this query. This list must match removeListener below, or a
     * listener stays attached.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    /**
     * Removes the listener from the same five tables it was added to.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    /**
     * Builds the SQL fresh on each run because the number of placeholders depends on the
     * collection sizes. The null identifier tells the driver not to cache the statement, which
     * fits SQL text that changes with the argument counts.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // createArguments turns a count into a parenthesised placeholder list, so three visibilities
      // give three placeholders, one per bound value.
      val visibilityIndexes = createArguments(count = visibility.size)
      val contentTypesIndexes = createArguments(count = contentTypes.size)
      val mimeTypesIndexes = createArguments(count = mimeTypes.size)
      // The fixed placeholders are the conversation id, limit and offset, which is why the
      // parameter count is 3 plus the three collection sizes. Date DESC puts the newest images
      // first. The filters on dimensions, asset id, ephemerality and data path keep only images
      // that have a stored, displayable file.
      return driver.executeQuery(null, """
          |SELECT * FROM MessageAssetView
          |WHERE conversationId = ?
          |AND visibility IN $visibilityIndexes
          |AND contentType IN $contentTypesIndexes
          |AND assetMimeType IN $mimeTypesIndexes
          |AND assetWidth > 0
          |AND assetHeight > 0
          |AND assetId IS NOT NULL
          |AND isEphemeral = FALSE
          |AND dataPath IS NOT NULL
          |ORDER BY date DESC
          |LIMIT ?
          |OFFSET ?
          """.trimMargin(), mapper, 3 + visibility.size + contentTypes.size + mimeTypes.size) {
            // Binding runs left to right in the order the placeholders appear in the SQL, and
            // indexes start at 0. For example, with 2 visibilities, 1 content type and 3 MIME
            // types, the conversation id binds at 0, the visibilities at 1 and 2, the content type
            // at 3, the MIME types at 4 to 6, the limit at 7 and the offset at 8, for 9 in all.
            bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
            // The when expression must cover every Visibility constant, so adding a constant
            // breaks compilation here until it has a stored string. The strings must match the
            // ones the row mapper decodes.
            visibility.forEachIndexed { index, visibility_ ->
              bindString(1 + index, when (visibility_) {
                  MessageEntity.Visibility.VISIBLE -> "VISIBLE"
                  MessageEntity.Visibility.DELETED -> "DELETED"
                  MessageEntity.Visibility.HIDDEN -> "HIDDEN"
                  MessageEntity.Visibility.REMOVED -> "REMOVED"
                  })
            }
            // Content types are stored as their toString() form, and the row mapper reads them
            // back with valueOf, so the two must agree.
            contentTypes.forEachIndexed { index, content_type ->
              bindString(1 + visibility.size + index, content_type.toString())
            }
            // MIME types are bound as given and compared exactly by the IN list.
            mimeTypes.forEachIndexed { index, asset_mime_type ->
              bindString(1 + visibility.size + contentTypes.size + index, asset_mime_type)
            }
            // LIMIT and OFFSET come after all IN-list arguments
            bindLong(1 + visibility.size + contentTypes.size + mimeTypes.size, limit)
            // The offset sits one index past the limit. If a collection's size changes between
            // placeholder creation and binding, these indexes stop matching the SQL.
            bindLong(2 + visibility.size + contentTypes.size + mimeTypes.size, offset)
          }
    }

    /**
     * Used as the query's name in logs and debugging output.
     */
    override fun toString(): String = "MessageAssetView.sq:getImageAssetMessagesByConversationIdAndMimeTypes"
  }

  /**
   * Backs the paged detail asset query. It has the same fields and binding order as the image
   * query class, but selects from MessageDetailsView with different filters.
   */
  private inner class GetAssetMessagesByConversationIdAndMimeTypesQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val visibility: Collection<MessageEntity.Visibility>,
    public val contentTypes: Collection<MessageEntity.ContentType>,
    public val mimeTypes: Collection<String>,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on every table that the detail view draws from: the message, its sender, receipts,
     * reactions, mentions, attachments and each per-kind content table. A change to any one of
     * them re-runs the query. It must stay in step with removeListener.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent", "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent", listener = listener)
    }

    /**
     * Removes the listener from exactly the tables that addListener registered.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent", "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent", listener = listener)
    }

    /**
     * Placeholder lists are rebuilt per run from the current collection sizes, as in the image
     * query.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val visibilityIndexes = createArguments(count = visibility.size)
      val contentTypesIndexes = createArguments(count = contentTypes.size)
      val mimeTypesIndexes = createArguments(count = mimeTypes.size)
      // The mimeTypes list here is used with NOT IN, so the listed types are left out, not kept.
      // expireAfterMillis IS NULL drops self-deleting messages, and assetId IS NOT NULL keeps only
      // rows that have an asset. The parameter count is 3 plus the collection sizes, as in the
      // image query.
      return driver.executeQuery(null, """
          |SELECT * FROM MessageDetailsView
          |WHERE conversationId = ?
          |AND visibility IN $visibilityIndexes
          |AND contentType IN $contentTypesIndexes
          |AND assetMimeType NOT IN $mimeTypesIndexes
          |AND assetId IS NOT NULL
          |AND expireAfterMillis IS NULL
          |ORDER BY date DESC
          |LIMIT ?
          |OFFSET ?
          """.trimMargin(), mapper, 3 + visibility.size + contentTypes.size + mimeTypes.size) {
            // Bound in SQL order, starting at index 0: the conversation id, then the visibilities,
            // the content types, the excluded MIME types, the limit and the offset.
            bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
            visibility.forEachIndexed { index, visibility_ ->
              bindString(1 + index, when (visibility_) {
                  MessageEntity.Visibility.VISIBLE -> "VISIBLE"
                  MessageEntity.Visibility.DELETED -> "DELETED"
                  MessageEntity.Visibility.HIDDEN -> "HIDDEN"
                  MessageEntity.Visibility.REMOVED -> "REMOVED"
                  })
            }
            contentTypes.forEachIndexed { index, content_type ->
              bindString(1 + visibility.size + index, content_type.toString())
            }
            // Each excluded MIME type fills one slot of the NOT IN list, after the visibility and
            // content type slots.
            mimeTypes.forEachIndexed { index, asset_mime_type ->
              bindString(1 + visibility.size + contentTypes.size + index, asset_mime_type)
            }
            // LIMIT and OFFSET come after all IN-list arguments
            bindLong(1 + visibility.size + contentTypes.size + mimeTypes.size, limit)
            // With no visibilities, 2 content types and 1 MIME type, the limit binds at index 4
            // and the offset at 5.
            bindLong(2 + visibility.size + contentTypes.size + mimeTypes.size, offset)
          }
    }

    /**
     * Used as the query's name in logs and debugging output.
     */
    override fun toString(): String = "MessageAssetView.sq:getAssetMessagesByConversationIdAndMimeTypes"
  }

  /**
   * Backs the detail asset count. Its filters and listener tables match the detail list query, so
   * the count changes whenever that page could change.
   */
  private inner class CountAssetMessagesByConversationIdAndMimeTypesQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val visibility: Collection<MessageEntity.Visibility>,
    public val contentTypes: Collection<MessageEntity.ContentType>,
    public val mimeTypes: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Uses the same table set as the detail list query, so both are notified by the same writes.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent", "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent", listener = listener)
    }

    /**
     * Removes the listener from the same tables that addListener registered.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("Message", "Receipt", "User", "Client", "SelfUser",
          "MessageTextContent", "MessageAssetContent", "Asset", "MessageMissedCallContent",
          "MessageMemberChangeContent", "MessageUnknownContent", "MessageRestrictedAssetContent",
          "MessageFailedToDecryptContent", "MessageConversationChangedContent", "Reaction",
          "MessageMention", "MessageAttachments", "MessageConversationLocationContent",
          "MessageNewConversationReceiptModeContent", "MessageConversationReceiptModeChangedContent",
          "MessageConversationTimerChangedContent", "MessageRecipientFailure", "ButtonContent",
          "MessageFederationTerminatedContent", "MessageConversationProtocolChangedContent",
          "MessageLegalHoldContent", listener = listener)
    }

    /**
     * There is no LIMIT or OFFSET, so only the conversation id and the collection values are
     * bound.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val visibilityIndexes = createArguments(count = visibility.size)
      val contentTypesIndexes = createArguments(count = contentTypes.size)
      val mimeTypesIndexes = createArguments(count = mimeTypes.size)
      // The parameter count is 1 plus the collection sizes, since only the conversation id is
      // fixed. The ORDER BY has no effect on the single COUNT(*) row.
      return driver.executeQuery(null, """
          |SELECT COUNT(*) FROM MessageDetailsView
          |WHERE conversationId = ?
          |AND visibility IN $visibilityIndexes
          |AND contentType IN $contentTypesIndexes
          |AND assetMimeType NOT IN $mimeTypesIndexes
          |AND assetId IS NOT NULL
          |AND expireAfterMillis IS NULL
          |ORDER BY date DESC
          """.trimMargin(), mapper, 1 + visibility.size + contentTypes.size + mimeTypes.size) {
            // The conversation id binds at 0, and the collections follow in the same order as the
            // detail list query.
            bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
            visibility.forEachIndexed { index, visibility_ ->
              bindString(1 + index, when (visibility_) {
                  MessageEntity.Visibility.VISIBLE -> "VISIBLE"
                  MessageEntity.Visibility.DELETED -> "DELETED"
                  MessageEntity.Visibility.HIDDEN -> "HIDDEN"
                  MessageEntity.Visibility.REMOVED -> "REMOVED"
                  })
            }
            contentTypes.forEachIndexed { index, content_type ->
              bindString(1 + visibility.size + index, content_type.toString())
            }
            // The last bound slot is the final excluded MIME type. With 1 visibility, 1 content
            // type and 2 MIME types, the MIME types bind at indexes 3 and 4.
            mimeTypes.forEachIndexed { index, asset_mime_type ->
              bindString(1 + visibility.size + contentTypes.size + index, asset_mime_type)
            }
          }
    }

    /**
     * Used as the query's name in logs and debugging output.
     */
    override fun toString(): String = "MessageAssetView.sq:countAssetMessagesByConversationIdAndMimeTypes"
  }

  /**
   * Backs the image count, with the same view, filters and listener tables as the image list
   * query.
   */
  private inner class CountImageAssetMessagesByConversationIdAndMimeTypesQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val visibility: Collection<MessageEntity.Visibility>,
    public val contentTypes: Collection<MessageEntity.ContentType>,
    public val mimeTypes: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on the same five tables as the image list query, so the count and the pages are
     * notified together.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    /**
     * Removes the listener from the same five tables.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    /**
     * Placeholder lists are built per run, one for each collection argument.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val visibilityIndexes = createArguments(count = visibility.size)
      val contentTypesIndexes = createArguments(count = contentTypes.size)
      val mimeTypesIndexes = createArguments(count = mimeTypes.size)
      // The filters match the image list query, so the count matches the total rows across all its
      // pages. With no LIMIT or OFFSET, the parameter count is 1 plus the collection sizes.
      return driver.executeQuery(null, """
          |SELECT COUNT(*) FROM MessageAssetView
          |WHERE conversationId = ?
          |AND visibility IN $visibilityIndexes
          |AND contentType IN $contentTypesIndexes
          |AND assetMimeType IN $mimeTypesIndexes
          |AND assetWidth > 0
          |AND assetHeight > 0
          |AND assetId IS NOT NULL
          |AND isEphemeral = FALSE
          |AND dataPath IS NOT NULL
          |ORDER BY date DESC
          """.trimMargin(), mapper, 1 + visibility.size + contentTypes.size + mimeTypes.size) {
            // Bound in SQL order, starting at 0: the conversation id, then the visibilities, the
            // content types and the MIME types.
            bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
            visibility.forEachIndexed { index, visibility_ ->
              bindString(1 + index, when (visibility_) {
                  MessageEntity.Visibility.VISIBLE -> "VISIBLE"
                  MessageEntity.Visibility.DELETED -> "DELETED"
                  MessageEntity.Visibility.HIDDEN -> "HIDDEN"
                  MessageEntity.Visibility.REMOVED -> "REMOVED"
                  })
            }
            contentTypes.forEachIndexed { index, content_type ->
              bindString(1 + visibility.size + index, content_type.toString())
            }
            mimeTypes.forEachIndexed { index, asset_mime_type ->
              bindString(1 + visibility.size + contentTypes.size + index, asset_mime_type)
            }
          }
    }

    /**
     * Used as the query's name in logs and debugging output.
     */
    override fun toString(): String = "MessageAssetView.sq:countImageAssetMessagesByConversationIdAndMimeTypes"
  }

  /**
   * Backs the asset id listing. It has only the conversation id and content types as arguments,
   * with no visibility, MIME type or paging filters.
   */
  private inner class GetAllAssetMessagesByConversationIdQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val contentTypes: Collection<MessageEntity.ContentType>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Watches the same five tables as the image queries, because it reads the same
     * MessageAssetView.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    /**
     * Removes the listener from the same five tables.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    /**
     * Only the content type list varies in size, so it is the only placeholder list built here.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val contentTypesIndexes = createArguments(count = contentTypes.size)
      // Only assetId is selected, which is why the mapper reads column 0 alone. Rows without an
      // asset id or a stored data path are dropped, so each id returned has a file. The parameter
      // count is 1 plus the number of content types.
      return driver.executeQuery(null, """
          |SELECT assetId FROM MessageAssetView
          |WHERE conversationId = ?
          |AND contentType IN $contentTypesIndexes
          |AND assetId IS NOT NULL
          |AND dataPath IS NOT NULL
          |ORDER BY date DESC
          """.trimMargin(), mapper, 1 + contentTypes.size) {
            // The conversation id binds at 0 and the content types at 1 onward. Three content
            // types use indexes 1 to 3.
            bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
            contentTypes.forEachIndexed { index, content_type ->
              bindString(1 + index, content_type.toString())
            }
          }
    }

    /**
     * Used as the query's name in logs and debugging output.
     */
    override fun toString(): String = "MessageAssetView.sq:getAllAssetMessagesByConversationId"
  }
}
