package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

import kotlinx.datetime.Instant

/**
 * Runs the asset queries over the MessageAssetView and MessageDetailsView views. The adapters
 * decode stored IDs and lists, and encode the conversation ID for binding.
 */
public class MessageAssetViewQueries(
  driver: SqlDriver,
  private val MessageAdapter: Message.Adapter,
  private val SelfUserAdapter: SelfUser.Adapter,
  private val MessageAssetContentAdapter: MessageAssetContent.Adapter,
  private val UserAdapter: User.Adapter,
  private val MessageMissedCallContentAdapter: MessageMissedCallContent.Adapter,
  private val MessageMemberChangeContentAdapter: MessageMemberChangeContent.Adapter,
  private val MessageRecipientFailureAdapter: MessageRecipientFailure.Adapter,
  private val MessageFederationTerminatedContentAdapter: MessageFederationTerminatedContent.Adapter,
  private val MessageConversationProtocolChangedContentAdapter: MessageConversationProtocolChangedContent.Adapter,
  private val MessageConversationLocationContentAdapter: MessageConversationLocationContent.Adapter,
  private val MessageLegalHoldContentAdapter: MessageLegalHoldContent.Adapter,
) : TransacterImpl(driver) {
  /**
   * Pages of image messages, newest first. Only rows with positive width and height, an asset ID,
   * a local data path and isEphemeral = FALSE are returned.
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
    // Arguments follow the view's column order, 0 through 14. Any column read with !! throws a
    // NullPointerException if that column is NULL. Long columns 12 and 13 are narrowed with
    // toInt(), which keeps only the low 32 bits of values outside the Int range.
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
   * Builds MessageAssetView from the columns in the same order the generic overload passes them.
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
      visibility: MessageEntity.Visibility,
      content_type: MessageEntity.ContentType,
      date: Instant,
      sender_user_id: QualifiedIDEntity,
      status: MessageEntity.Status,
      last_edit_time: Instant?,
      is_self_message: Boolean,
      text_body: String?,
      asset_size: Long?,
      asset_id: String?,
      asset_domain: String?,
      asset_mime_type: String?,
      asset_download_status: MessageEntity.DownloadStatus?,
      asset_upload_status: MessageEntity.UploadStatus?,
      asset_name: String?,
      asset_width: Int?,
      asset_height: Int?,
      asset_duration: Long?,
      asset_normalized_loudness: ByteArray?,
      asset_data_path: String?,
      asset_data_path_key_enc: ByteArray?,
      optimistic_asset_id: String?,
      optimistic_asset_public_key: ByteArray?,
      optimistic_asset_encrypted_data_path: String?,
      asset_otr_key: ByteArray?,
      sha256: ByteArray?,
      mention_start: Int?,
      mention_length: Int?,
      mention_user_id: QualifiedIDEntity?,
      quoted_message_id: String?,
      expectsReadConfirmation: Boolean,
      sender_name: String?,
      sender_client_id: String?,
      visibility_: Boolean,
      expire_after_millis: Long?,
      self_deletion_end_date: Instant?,
      quote_content_type: MessageEntity.ContentType?,
      quote_sender_id: QualifiedIDEntity?,
      quote_sender_name: String?,
      quoted_message_status: MessageEntity.Status?,
      quoted_message: Boolean?,
      member_change_list: List<QualifiedIDEntity>?,
      member_change_type: MessageEntity.MemberChangeType?,
      legal_hold_member_list: List<QualifiedIDEntity>?,
      member_change_role: Conversation.Member.Role?,
      unknown_content_type_name: String?,
      missedCallContent: String?,
      memberChangeContent: String?,
      recipientFailureContent: String?,
      federationTerminatedContent: String?,
      conversationProtocolChangedContent: String?,
      conversationLocationContent: String?,
      legalHoldContent: String?,
      buttonContent: String?,
    ) -> T,
  ): Query<T> = GetAssetMessagesByConversationIdAndMimeTypesQuery(conversationId, visibility,
      contentTypes, mimeTypes, limit, offset) { cursor ->
    val contentType = MessageEntity.ContentType.valueOf(cursor.getString(3)!!)
    // Arguments follow MessageDetailsView's column order, 0 through 55. Column 3 (content type) is
    // decoded before the call but passed fourth, after visibility. valueOf throws
    // IllegalArgumentException for an unknown name. Every when block here fails with error() on
    // text it does not recognise.
    mapper(
      cursor.getString(0)!!,
      MessageAdapter.conversation_idAdapter.decode(cursor.getString(1)!!),
      when (cursor.getString(2)!!) {
        "VISIBLE" -> MessageEntity.Visibility.VISIBLE
        "DELETED" -> MessageEntity.Visibility.DELETED
        "HIDDEN" -> MessageEntity.Visibility.HIDDEN
        "REMOVED" -> MessageEntity.Visibility.REMOVED
        else -> error("No matching MessageEntity.Visibility for ${cursor.getString(2)!!}")
      },
      contentType,
      cursor.getLong(4)!!.let(Instant.Companion::fromEpochMilliseconds),
      MessageAdapter.sender_user_idAdapter.decode(cursor.getString(5)!!),
      when (cursor.getString(6)!!) {
        "SENT" -> MessageEntity.Status.SENT
        "PENDING" -> MessageEntity.Status.PENDING
        "FAILED" -> MessageEntity.Status.FAILED
        "DELIVERED" -> MessageEntity.Status.DELIVERED
        "READ" -> MessageEntity.Status.READ
        else -> error("No matching MessageEntity.Status for ${cursor.getString(6)!!}")
      },
      cursor.getLong(7)?.let(Instant.Companion::fromEpochMilliseconds),
      cursor.getBoolean(8)!!,
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      when (cursor.getString(14)) {
        "NOT_DOWNLOADED" -> MessageEntity.DownloadStatus.NOT_DOWNLOADED
        "DOWNLOAD_IN_PROGRESS" -> MessageEntity.DownloadStatus.DOWNLOAD_IN_PROGRESS
        "FAILED_DOWNLOAD" -> MessageEntity.DownloadStatus.FAILED_DOWNLOAD
        "SAVED_INTERNALLY" -> MessageEntity.DownloadStatus.SAVED_INTERNALLY
        "SAVED_EXTERNALLY" -> MessageEntity.DownloadStatus.SAVED_EXTERNALLY
        "NOT_FOUND" -> MessageEntity.DownloadStatus.NOT_FOUND
        // A NULL download status stays null. Only unrecognised non-null text fails.
        null -> null
        else -> error("No matching MessageEntity.DownloadStatus for ${cursor.getString(14)}")
      },
      when (cursor.getString(15)) {
        "NOT_UPLOADED" -> MessageEntity.UploadStatus.NOT_UPLOADED
        "UPLOAD_IN_PROGRESS" -> MessageEntity.UploadStatus.UPLOAD_IN_PROGRESS
        "FAILED_UPLOAD" -> MessageEntity.UploadStatus.FAILED_UPLOAD
        "UPLOADED" -> MessageEntity.UploadStatus.UPLOADED
        // A NULL upload status stays null. Only unrecognised non-null text fails.
        null -> null
        else -> error("No matching MessageEntity.UploadStatus for ${cursor.getString(15)}")
      },
      cursor.getString(16),
      cursor.getLong(17)?.toInt(),
      cursor.getLong(18)?.toInt(),
      cursor.getLong(19),
      cursor.getBytes(20),
      cursor.getString(21),
      cursor.getBytes(22),
      cursor.getString(23),
      cursor.getBytes(24),
      cursor.getString(25),
      cursor.getBytes(26),
      cursor.getBytes(27),
      cursor.getLong(28)?.toInt(),
      cursor.getLong(29)?.toInt(),
      cursor.getString(30)?.let(MessageAdapter.sender_user_idAdapter::decode),
      cursor.getString(31),
      cursor.getBoolean(32)!!,
      cursor.getString(33),
      cursor.getString(34),
      cursor.getBoolean(35)!!,
      cursor.getLong(36),
      cursor.getLong(37)?.let(Instant.Companion::fromEpochMilliseconds),
      cursor.getString(38)?.let(MessageEntity.ContentType::valueOf),
      cursor.getString(39)?.let(MessageAdapter.sender_user_idAdapter::decode),
      cursor.getString(40),
      cursor.getString(41)?.let(MessageEntity.Status::valueOf),
      cursor.getBoolean(42),
      cursor.getString(43)?.let(MessageMemberChangeContentAdapter.member_change_listAdapter::decode),
      cursor.getString(44)?.let( {
              // Column 44 is NULL for rows without a member change, and then the block is skipped.
              when (it) {
      "CREATED" -> MessageEntity.MemberChangeType.CREATED
      "ADDED" -> MessageEntity.MemberChangeType.ADDED
      "REMOVED" -> MessageEntity.MemberChangeType.REMOVED
      "REMOVED_FROM_TEAM" -> MessageEntity.MemberChangeType.REMOVED_FROM_TEAM
      "FAILED_TO_ADD" -> MessageEntity.MemberChangeType.FAILED_TO_ADD
      else -> error("No matching MessageEntity.MemberChangeType for $it")
      }
      }),
      cursor.getString(45)?.let(MessageLegalHoldContentAdapter.legal_hold_member_listAdapter::decode),
      cursor.getString(46)?.let( {
              // Roles are stored as "MEMBER" and "ADMIN", which do not match the entry names
              // Member and Admin. So this mapping is explicit rather than valueOf.
              when (it) {
      "MEMBER" -> Conversation.Member.Role.Member
      "ADMIN" -> Conversation.Member.Role.Admin
      else -> error("No matching Conversation.Member.Role for $it")
      }
      }),
      cursor.getString(47),
      cursor.getString(48),
      cursor.getString(49),
      cursor.getString(50),
      cursor.getString(51),
      cursor.getString(52),
      cursor.getString(53),
      cursor.getString(54),
      cursor.getString(55),
    )
  }

  /**
   * The constructor reference only type-checks while MessageDetailsView's parameters match the
   * mapper's 56 parameters in order and type.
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
   * Total of the rows that getAssetMessagesByConversationIdAndMimeTypes pages through, using the
   * same filters without LIMIT/OFFSET. A filter change in one query must be made in the other, or
   * the page count will disagree with the pages.
   */
  public fun countAssetMessagesByConversationIdAndMimeTypes(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    contentTypes: Collection<MessageEntity.ContentType>,
    mimeTypes: Collection<String>,
  ): Query<Long> {
    return CountAssetMessagesByConversationIdAndMimeTypesQuery(conversationId, visibility,
        contentTypes, mimeTypes) { cursor ->
      cursor.getLong(0)!!
    }
  }

  /**
   * Total for the image paging query, using the same filters without LIMIT/OFFSET. Both queries
   * must be kept in step.
   */
  public fun countImageAssetMessagesByConversationIdAndMimeTypes(
    conversationId: QualifiedIDEntity,
    visibility: Collection<MessageEntity.Visibility>,
    contentTypes: Collection<MessageEntity.ContentType>,
    mimeTypes: Collection<String>,
  ): Query<Long> {
    return CountImageAssetMessagesByConversationIdAndMimeTypesQuery(conversationId, visibility,
        contentTypes, mimeTypes) { cursor ->
      cursor.getLong(0)!!
    }
  }

  /**
   * Returns assetId values, which the mapper receives as id. There is no visibility filter, so
   * assets of deleted or hidden messages are included, and there is no paging.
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
   * Backs the image listing. Bound values must fill the placeholders left to right, in the order
   * the WHERE clause lists them.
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
     * Observers are told to re-run only when one of these table names is reported as changed. The
     * list covers the tables this query is registered for.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    /**
     * Must name the same tables as addListener, or the listener stays attached to any table left
     * out.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // createArguments emits one "?" per element, so each IN list's placeholder count equals its
      // collection's size.
      val visibilityIndexes = createArguments(count = visibility.size)
      val contentTypesIndexes = createArguments(count = contentTypes.size)
      val mimeTypesIndexes = createArguments(count = mimeTypes.size)
      // Parameter count is the conversation ID, LIMIT and OFFSET (3) plus every IN-list element.
      // For example, with 2 visibilities, 1 content type and 3 MIME types: conversation ID at
      // index 0, visibilities at 1–2, content type at 3, MIME types at 4–6, LIMIT at 7 and OFFSET
      // at 8. That is 9 values in total.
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
            // Binding indexes here are zero-based. The conversation ID takes slot 0, so every IN
            // list starts at 1.
            bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
            // The text bound here must equal the text the row mapper matches when it reads
            // visibility back.
            visibility.forEachIndexed { index, visibility_ ->
              bindString(1 + index, when (visibility_) {
                  MessageEntity.Visibility.VISIBLE -> "VISIBLE"
                  MessageEntity.Visibility.DELETED -> "DELETED"
                  MessageEntity.Visibility.HIDDEN -> "HIDDEN"
                  MessageEntity.Visibility.REMOVED -> "REMOVED"
                  })
            }
            // Content types are bound with toString() and read back with valueOf. The round trip
            // holds only while toString() yields the entry name.
            contentTypes.forEachIndexed { index, content_type ->
              bindString(1 + visibility.size + index, content_type.toString())
            }
            // MIME types are bound as given, so matching is exact text comparison.
            mimeTypes.forEachIndexed { index, asset_mime_type ->
              bindString(1 + visibility.size + contentTypes.size + index, asset_mime_type)
            }
            // LIMIT and OFFSET come after all IN-list arguments
            bindLong(1 + visibility.size + contentTypes.size + mimeTypes.size, limit)
            // OFFSET is always the last slot, at index parameter count − 1.
            bindLong(2 + visibility.size + contentTypes.size + mimeTypes.size, offset)
          }
    }

    override fun toString(): String = "MessageAssetView.sq:getImageAssetMessagesByConversationIdAndMimeTypes"
  }

  /**
   * Backs the non-image listing. Here mimeTypes is an exclusion list (NOT IN), and only messages
   * with expireAfterMillis IS NULL are kept.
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

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val visibilityIndexes = createArguments(count = visibility.size)
      val contentTypesIndexes = createArguments(count = contentTypes.size)
      val mimeTypesIndexes = createArguments(count = mimeTypes.size)
      // Under SQL rules, a row whose assetMimeType is NULL makes NOT IN evaluate to NULL rather
      // than true. Such rows are therefore left out even though assetId is present.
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
            // Same slot layout as the image query: conversation ID, then visibilities, content
            // types and MIME types, then LIMIT and OFFSET.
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
            // LIMIT and OFFSET come after all IN-list arguments
            bindLong(1 + visibility.size + contentTypes.size + mimeTypes.size, limit)
            bindLong(2 + visibility.size + contentTypes.size + mimeTypes.size, offset)
          }
    }

    override fun toString(): String = "MessageAssetView.sq:getAssetMessagesByConversationIdAndMimeTypes"
  }

  /**
   * Counts one row per matching message. The result is read from column 0.
   */
  private inner class CountAssetMessagesByConversationIdAndMimeTypesQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val visibility: Collection<MessageEntity.Visibility>,
    public val contentTypes: Collection<MessageEntity.ContentType>,
    public val mimeTypes: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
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

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val visibilityIndexes = createArguments(count = visibility.size)
      val contentTypesIndexes = createArguments(count = contentTypes.size)
      val mimeTypesIndexes = createArguments(count = mimeTypes.size)
      // No LIMIT/OFFSET here, so the parameter count is 1 plus the IN-list sizes. With sizes 2, 1
      // and 3 that is 7 values, at indexes 0–6.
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

    override fun toString(): String = "MessageAssetView.sq:countAssetMessagesByConversationIdAndMimeTypes"
  }

  /**
   * Counts rows under exactly the image query's filters.
   */
  private inner class CountImageAssetMessagesByConversationIdAndMimeTypesQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val visibility: Collection<MessageEntity.Visibility>,
    public val contentTypes: Collection<MessageEntity.ContentType>,
    public val mimeTypes: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val visibilityIndexes = createArguments(count = visibility.size)
      val contentTypesIndexes = createArguments(count = contentTypes.size)
      val mimeTypesIndexes = createArguments(count = mimeTypes.size)
      // Parameter count is 1 plus the IN-list sizes, because there is no paging.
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

    override fun toString(): String = "MessageAssetView.sq:countImageAssetMessagesByConversationIdAndMimeTypes"
  }

  /**
   * Only content type filters here. There is no visibility, MIME type or ephemeral filter.
   */
  private inner class GetAllAssetMessagesByConversationIdQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val contentTypes: Collection<MessageEntity.ContentType>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Message", "User", "SelfUser", "MessageAssetContent", "Asset",
          listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val contentTypesIndexes = createArguments(count = contentTypes.size)
      // Parameter count is 1 plus the number of content types. For example, 2 content types bind
      // the conversation ID at 0 and the types at 1–2.
      return driver.executeQuery(null, """
          |SELECT assetId FROM MessageAssetView
          |WHERE conversationId = ?
          |AND contentType IN $contentTypesIndexes
          |AND assetId IS NOT NULL
          |AND dataPath IS NOT NULL
          |ORDER BY date DESC
          """.trimMargin(), mapper, 1 + contentTypes.size) {
            bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
            contentTypes.forEachIndexed { index, content_type ->
              bindString(1 + index, content_type.toString())
            }
          }
    }

    override fun toString(): String = "MessageAssetView.sq:getAllAssetMessagesByConversationId"
  }
}
