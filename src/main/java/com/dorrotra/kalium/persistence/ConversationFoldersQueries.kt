/*
 * Wraps the SQL for conversation folders (the ConversationFolder table) and their links to
 * conversations (the LabeledConversation table) in typed Kotlin calls. Read calls return
 * observable Query objects. Those objects decode each cursor row through the injected column
 * adapters and re-run when their tables are notified. Write calls run one statement through the
 * shared SqlDriver and then call notifyQueries with the names of the tables they touched, which
 * wakes those observers. The query that lists the conversations in a folder reads a view that
 * joins many tables, so it uses its own Query subclass that listens on every one of those tables.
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
import com.dorrotra.kalium.persistence.dao.call.CallEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.conversation.folder.ConversationFolderTypeEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

import kotlinx.datetime.Instant

/**
 * Each adapter converts between a Kotlin type and its stored column form for one table. The
 * adapters are used only when binding or decoding columns, and several are used for columns of the
 * view that the folder-conversation query reads. TransacterImpl supplies notifyQueries, which
 * every write method here calls after its statement.
 */
public class ConversationFoldersQueries(
  driver: SqlDriver,
  private val ConversationFolderAdapter: ConversationFolder.Adapter,
  private val LabeledConversationAdapter: LabeledConversation.Adapter,
  private val ConversationAdapter: Conversation.Adapter,
  private val CallAdapter: Call.Adapter,
  private val UserAdapter: User.Adapter,
  private val ConnectionAdapter: Connection.Adapter,
  private val MemberAdapter: Member.Adapter,
  private val SelfUserAdapter: SelfUser.Adapter,
  private val MessageDraftAdapter: MessageDraft.Adapter,
  private val MessageAdapter: Message.Adapter,
  private val MessageMemberChangeContentAdapter: MessageMemberChangeContent.Adapter,
) : TransacterImpl(driver) {
  /**
   * Returns every folder sorted by name without regard to case, so "apple" and "Banana" come out
   * in that order. The array of table names means observers re-run only when ConversationFolder is
   * notified. The mapper reads columns by position, so it depends on SELECT * returning id, name
   * and folder_type in that order.
   */
  public fun <T : Any> getFolders(mapper: (
    id: String,
    name: String,
    folder_type: ConversationFolderTypeEntity,
  ) -> T): Query<T> = Query(276257501, arrayOf("ConversationFolder"), driver, "ConversationFolders.sq", "getFolders", "SELECT * FROM ConversationFolder ORDER BY name COLLATE NOCASE ASC") {
      // Each getString(...)!! throws a NullPointerException if the column is NULL. folder_type is
      // stored as text and turned back into a ConversationFolderTypeEntity by the adapter, which
      // is the reverse of the encode step in upsertFolder.
      cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      ConversationFolderAdapter.folder_typeAdapter.decode(cursor.getString(2)!!)
    )
  }

  /**
   * Convenience overload that packs each row into a ConversationFolder value.
   */
  public fun getFolders(): Query<ConversationFolder> = getFolders { id, name, folder_type ->
    ConversationFolder(
      id,
      name,
      folder_type
    )
  }

  /**
   * The LEFT JOIN gives one row for each folder-conversation pair, and one row with a null
   * conversation_id for a folder that has no conversations. A folder holding three conversations
   * therefore gives three rows, and an empty folder gives one. Callers must group the rows by
   * label_id. Observers re-run when either of the two tables is notified.
   */
  public fun <T : Any> getAllFoldersWithConversations(mapper: (
    label_id: String,
    label_name: String,
    label_type: ConversationFolderTypeEntity,
    conversation_id: QualifiedIDEntity?,
  ) -> T): Query<T> = Query(1617726910, arrayOf("ConversationFolder", "LabeledConversation"),
      driver, "ConversationFolders.sq", "getAllFoldersWithConversations", """
      |SELECT
      |    conversationFolder.id AS label_id,
      |    conversationFolder.name AS label_name,
      |    conversationFolder.folder_type AS label_type,
      |    labeledConversation.conversation_id
      |FROM
      |    ConversationFolder conversationFolder
      |LEFT JOIN
      |    LabeledConversation labeledConversation ON conversationFolder.id = labeledConversation.folder_id
      |ORDER BY
      |    conversationFolder.name COLLATE NOCASE ASC
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      ConversationFolderAdapter.folder_typeAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)?.let { conversation_id -> LabeledConversationAdapter.conversation_idAdapter.decode(conversation_id) }
    )
  }

  /**
   * Convenience overload that packs each row into GetAllFoldersWithConversations. conversation_id
   * stays nullable so that empty folders are kept.
   */
  public fun getAllFoldersWithConversations(): Query<GetAllFoldersWithConversations> =
      getAllFoldersWithConversations { label_id, label_name, label_type, conversation_id ->
    GetAllFoldersWithConversations(
      label_id,
      label_name,
      label_type,
      conversation_id
    )
  }

  /**
   * Lists the conversations linked to one folder. The work is handed to
   * GetConversationsFromFolderQuery, which binds folderId and listens on every table behind the
   * view. The mapper reads 78 columns, at positions 0 to 77, purely by position. It relies on the
   * view's column order matching this parameter list, so adding or reordering a view column means
   * updating every index below. Columns read with !! throw if the view yields NULL for them. The
   * others use ?.let, so a NULL column skips its adapter and gives null.
   */
  public fun <T : Any> getConversationsFromFolder(folderId: String, mapper: (
    qualifiedId: QualifiedIDEntity,
    name: String?,
    type: ConversationEntity.Type,
    callStatus: CallEntity.Status?,
    previewAssetId: QualifiedIDEntity?,
    mutedStatus: ConversationEntity.MutedStatus,
    teamId: String?,
    lastNotifiedDate: Instant?,
    lastReadDate: Instant,
    userAvailabilityStatus: UserAvailabilityStatusEntity?,
    userType: UserTypeEntity?,
    botService: BotIdEntity?,
    isBlocked: Boolean?,
    isUserDeleted: Boolean?,
    supportedProtocols: Set<SupportedProtocolEntity>?,
    connectionState: ConnectionEntity.State?,
    otherUserId: QualifiedIDEntity?,
    activeOneOnOneConversationId: QualifiedIDEntity?,
    unreadMessagesCount: Long,
    accentId: Int?,
    lastActiveDate: Instant?,
    role: MemberEntity.Role?,
    protocolInfo: ConversationEntity.Protocol,
    mlsCipherSuite: ConversationEntity.CipherSuite,
    mlsEpoch: Long,
    mlsGroupId: String?,
    mlsLastKeyingMaterialUpdateDate: Instant,
    mlsGroupState: ConversationEntity.GroupState,
    accessList: List<ConversationEntity.Access>,
    accessRoleList: List<ConversationEntity.AccessRole>,
    conversationRawTopic: String?,
    ackEventSequenceNumber: Long,
    creatorId: String,
    receiptMode: ConversationEntity.ReceiptMode,
    lastReadEventTime: Long?,
    lastNotifiedEventId: Long?,
    archived: Boolean,
    mutedTime: Boolean,
    archivedDateTime: Instant?,
    mlsVerificationStatus: ConversationEntity.VerificationStatus,
    proteusVerificationStatus: ConversationEntity.VerificationStatus,
    legalHoldStatus: ConversationEntity.LegalHoldStatus,
    hasPendingEvents: Boolean,
    channelAccess: ConversationEntity.ChannelAccess?,
    channelAddPermission: ConversationEntity.ChannelAddPermission?,
    selfUserId: QualifiedIDEntity?,
    lastEventSequenceNumber: Long,
    isCallable: Boolean,
    lastMessagePreviewText: String?,
    lastMessageId: String?,
    lastMessageSenderId: String?,
    unreadMissedCallsCount: Long?,
    unreadPingsCount: Long?,
    unreadMentionsCount: Long?,
    unreadRepliesCount: Long?,
    unreadKnocksCount: Long?,
    lastModifiedDate: Long,
    messageText: String?,
    assetRemoteKey: String?,
    mime_type: String?,
    mention_list: List<MessageEntity.Mention>?,
    draftText: String?,
    content_type: MessageEntity.ContentType?,
    creation_date: Instant?,
    visibility: MessageEntity.Visibility?,
    sender_user_id: QualifiedIDEntity?,
    is_self_message: Boolean,
    senderName: String?,
    senderConnectionState: ConnectionEntity.State?,
    senderDeleted: Boolean?,
    is_self_mentioned: Boolean,
    member_change_list: List<QualifiedIDEntity>?,
    member_change_type: MessageEntity.MemberChangeType?,
    conversationId: String?,
    contentIsDeleted: Boolean,
    isEdited: Boolean?,
    editedBy: String?,
    editedAt: String?,
  ) -> T): Query<T> = GetConversationsFromFolderQuery(folderId) { cursor ->
    mapper(
      ConversationAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      ConversationAdapter.typeAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)?.let { status -> CallAdapter.statusAdapter.decode(status) },
      cursor.getString(4)?.let { preview_asset_id -> UserAdapter.preview_asset_idAdapter.decode(preview_asset_id) },
      ConversationAdapter.muted_statusAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6),
      cursor.getLong(7)?.let { last_update_date -> ConnectionAdapter.last_update_dateAdapter.decode(last_update_date) },
      ConversationAdapter.last_read_dateAdapter.decode(cursor.getLong(8)!!),
      cursor.getString(9)?.let { user_availability_status -> UserAdapter.user_availability_statusAdapter.decode(user_availability_status) },
      cursor.getString(10)?.let { user_type -> UserAdapter.user_typeAdapter.decode(user_type) },
      cursor.getString(11)?.let { bot_service -> UserAdapter.bot_serviceAdapter.decode(bot_service) },
      cursor.getBoolean(12),
      cursor.getBoolean(13),
      cursor.getString(14)?.let { supported_protocols ->
        UserAdapter.supported_protocolsAdapter.decode(supported_protocols) },
      cursor.getString(15)?.let { connection_status ->
        UserAdapter.connection_statusAdapter.decode(connection_status) },
      cursor.getString(16)?.let { otherUserId -> UserAdapter.qualified_idAdapter.decode(otherUserId) },
      cursor.getString(17)?.let { active_one_on_one_conversation_id ->
        UserAdapter.active_one_on_one_conversation_idAdapter.decode(active_one_on_one_conversation_id) },
      cursor.getLong(18)!!,
      cursor.getLong(19)?.let { accent_id -> UserAdapter.accent_idAdapter.decode(accent_id) },
      cursor.getLong(20)?.let { last_active_date -> ConversationAdapter.last_notified_dateAdapter.decode(last_active_date) },
      cursor.getString(21)?.let { role -> MemberAdapter.roleAdapter.decode(role) },
      ConversationAdapter.protocolAdapter.decode(cursor.getString(22)!!),
      ConversationAdapter.mls_cipher_suiteAdapter.decode(cursor.getString(23)!!),
      cursor.getLong(24)!!,
      cursor.getString(25),
      ConversationAdapter.mls_last_keying_material_update_dateAdapter.decode(cursor.getLong(26)!!),
      ConversationAdapter.mls_group_stateAdapter.decode(cursor.getString(27)!!),
      ConversationAdapter.access_listAdapter.decode(cursor.getString(28)!!),
      ConversationAdapter.access_role_listAdapter.decode(cursor.getString(29)!!),
      cursor.getString(30),
      cursor.getLong(31)!!,
      cursor.getString(32)!!,
      ConversationAdapter.receipt_modeAdapter.decode(cursor.getString(33)!!),
      cursor.getLong(34),
      cursor.getLong(35),
      cursor.getBoolean(36)!!,
      cursor.getBoolean(37)!!,
      cursor.getLong(38)?.let { date_time -> ConversationAdapter.archived_date_timeAdapter.decode(date_time) },
      ConversationAdapter.verification_statusAdapter.decode(cursor.getString(39)!!),
      ConversationAdapter.proteus_verification_statusAdapter.decode(cursor.getString(40)!!),
      ConversationAdapter.legal_hold_statusAdapter.decode(cursor.getString(41)!!),
      cursor.getBoolean(42)!!,
      cursor.getString(43)?.let { access -> ConversationAdapter.channel_accessAdapter.decode(access) },
      cursor.getString(44)?.let { permission ->
        ConversationAdapter.channel_add_permissionAdapter.decode(permission) },
      cursor.getString(45)?.let { selfUserId -> SelfUserAdapter.idAdapter.decode(selfUserId) },
      cursor.getLong(46)!!,
      cursor.getBoolean(47)!!,
      cursor.getString(48),
      cursor.getString(49),
      cursor.getString(50),
      cursor.getLong(51),
      cursor.getLong(52),
      cursor.getLong(53),
      cursor.getLong(54),
      cursor.getLong(55),
      cursor.getLong(56)!!,
      cursor.getString(57),
      cursor.getString(58),
      cursor.getString(59),
      cursor.getString(60)?.let { mention_list -> MessageDraftAdapter.mention_listAdapter.decode(mention_list) },
      cursor.getString(61),
      cursor.getString(62)?.let { content_type -> MessageAdapter.content_typeAdapter.decode(content_type) },
      cursor.getLong(63)?.let { creation_date -> MessageAdapter.creation_dateAdapter.decode(creation_date) },
      cursor.getString(64)?.let { visibility -> MessageAdapter.visibilityAdapter.decode(visibility) },
      cursor.getString(65)?.let { sender_user_id -> MessageAdapter.sender_user_idAdapter.decode(sender_user_id) },
      cursor.getBoolean(66)!!,
      cursor.getString(67),
      cursor.getString(68)?.let { senderConnectionState ->
        UserAdapter.connection_statusAdapter.decode(senderConnectionState) },
      cursor.getBoolean(69),
      cursor.getBoolean(70)!!,
      cursor.getString(71)?.let { member_change_list ->
        MessageMemberChangeContentAdapter.member_change_listAdapter.decode(member_change_list) },
      cursor.getString(72)?.let { member_change_type ->
        MessageMemberChangeContentAdapter.member_change_typeAdapter.decode(member_change_type) },
      cursor.getString(73),
      cursor.getBoolean(74)!!,
      cursor.getBoolean(75),
      cursor.getString(76),
      cursor.getString(77)
    )
  }

  /**
   * Convenience overload that passes all 78 decoded values, in the same order, into the
   * ConversationDetailsWithEvents constructor. Its argument order must stay in step with the
   * mapper's parameter list above.
   */
  public fun getConversationsFromFolder(folderId: String): Query<ConversationDetailsWithEvents> =
      getConversationsFromFolder(folderId) { qualifiedId, name, type, callStatus, previewAssetId,
      mutedStatus, teamId, lastNotifiedDate, lastReadDate, userAvailabilityStatus, userType,
      botService, isBlocked, isUserDeleted, supportedProtocols, connectionState, otherUserId,
      activeOneOnOneConversationId, unreadMessagesCount, accentId, lastActiveDate, role,
      protocolInfo, mlsCipherSuite, mlsEpoch, mlsGroupId, mlsLastKeyingMaterialUpdateDate,
      mlsGroupState, accessList, accessRoleList, conversationRawTopic, ackEventSequenceNumber,
      creatorId, receiptMode, lastReadEventTime, lastNotifiedEventId, archived, mutedTime,
      archivedDateTime, mlsVerificationStatus, proteusVerificationStatus, legalHoldStatus,
      hasPendingEvents, channelAccess, channelAddPermission, selfUserId, lastEventSequenceNumber,
      isCallable, lastMessagePreviewText, lastMessageId, lastMessageSenderId, unreadMissedCallsCount,
      unreadPingsCount, unreadMentionsCount, unreadRepliesCount, unreadKnocksCount,
      lastModifiedDate, messageText, assetRemoteKey, mime_type, mention_list, draftText,
      content_type, creation_date, visibility, sender_user_id, is_self_message, senderName,
      senderConnectionState, senderDeleted, is_self_mentioned, member_change_list,
      member_change_type, conversationId, contentIsDeleted, isEdited, editedBy, editedAt ->
    ConversationDetailsWithEvents(
      qualifiedId,
      name,
      type,
      callStatus,
      previewAssetId,
      mutedStatus,
      teamId,
      lastNotifiedDate,
      lastReadDate,
      userAvailabilityStatus,
      userType,
      botService,
      isBlocked,
      isUserDeleted,
      supportedProtocols,
      connectionState,
      otherUserId,
      activeOneOnOneConversationId,
      unreadMessagesCount,
      accentId,
      lastActiveDate,
      role,
      protocolInfo,
      mlsCipherSuite,
      mlsEpoch,
      mlsGroupId,
      mlsLastKeyingMaterialUpdateDate,
      mlsGroupState,
      accessList,
      accessRoleList,
      conversationRawTopic,
      ackEventSequenceNumber,
      creatorId,
      receiptMode,
      lastReadEventTime,
      lastNotifiedEventId,
      archived,
      mutedTime,
      archivedDateTime,
      mlsVerificationStatus,
      proteusVerificationStatus,
      legalHoldStatus,
      hasPendingEvents,
      channelAccess,
      channelAddPermission,
      selfUserId,
      lastEventSequenceNumber,
      isCallable,
      lastMessagePreviewText,
      lastMessageId,
      lastMessageSenderId,
      unreadMissedCallsCount,
      unreadPingsCount,
      unreadMentionsCount,
      unreadRepliesCount,
      unreadKnocksCount,
      lastModifiedDate,
      messageText,
      assetRemoteKey,
      mime_type,
      mention_list,
      draftText,
      content_type,
      creation_date,
      visibility,
      sender_user_id,
      is_self_message,
      senderName,
      senderConnectionState,
      senderDeleted,
      is_self_mentioned,
      member_change_list,
      member_change_type,
      conversationId,
      contentIsDeleted,
      isEdited,
      editedBy,
      editedAt
    )
  }

  /**
   * Matches rows whose stored folder_type text equals 'FAVORITE'. If there is no such row, the
   * result is empty. With LIMIT 1 at most one row comes back. There is no ORDER BY, so if several
   * rows match, SQLite decides which one is returned.
   */
  public fun <T : Any> getFavoriteFolder(mapper: (
    id: String,
    name: String,
    folder_type: ConversationFolderTypeEntity,
  ) -> T): Query<T> = Query(1077434642, arrayOf("ConversationFolder"), driver, "ConversationFolders.sq", "getFavoriteFolder", """
      |SELECT * FROM ConversationFolder WHERE folder_type = 'FAVORITE'
      |LIMIT 1
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      ConversationFolderAdapter.folder_typeAdapter.decode(cursor.getString(2)!!)
    )
  }

  /**
   * Convenience overload that packs the favourite folder row into a ConversationFolder value.
   */
  public fun getFavoriteFolder(): Query<ConversationFolder> = getFavoriteFolder { id, name,
      folder_type ->
    ConversationFolder(
      id,
      name,
      folder_type
    )
  }

  /**
   * Inserts a folder, or, if a row with the same id already exists, rewrites its name and
   * folder_type in place. The row keeps its id, so LabeledConversation rows that point to that
   * folder id still match it afterwards. SQLite accepts ON CONFLICT(id) only if id carries a
   * primary-key or unique constraint.
   */
  public fun upsertFolder(
    id: String,
    name: String,
    folder_type: ConversationFolderTypeEntity,
  ) {
    // The statement identifier lets the driver reuse the prepared statement. The final argument 3
    // is the number of ? placeholders that the binder block fills.
    driver.execute(1304745035, """
        |INSERT INTO ConversationFolder(id, name, folder_type)
        |VALUES( ?, ?, ?)
        |ON CONFLICT(id) DO UPDATE SET
        |name = excluded.name,
        |folder_type = excluded.folder_type
        """.trimMargin(), 3) {
          // Bind indices start at zero and follow the placeholder order (id, name, folder_type) in
          // the VALUES clause.
          bindString(0, id)
          bindString(1, name)
          // The folder type is encoded to its stored text here, the reverse of the decode step in
          // the read queries.
          bindString(2, ConversationFolderAdapter.folder_typeAdapter.encode(folder_type))
        }
    // The same identifier is passed so that only listeners registered on ConversationFolder are
    // told to re-run. LabeledConversation is not emitted because this statement does not write to
    // it.
    notifyQueries(1304745035) { emit ->
      emit("ConversationFolder")
    }
  }

  /**
   * Links a conversation to a folder. OR IGNORE makes a row that breaks a constraint, such as a
   * repeated pair under a uniqueness rule, be skipped silently instead of raising an error.
   * Listeners are notified even when nothing was inserted.
   */
  public fun insertLabeledConversation(conversation_id: QualifiedIDEntity, folder_id: String) {
    driver.execute(137267247, """
        |INSERT OR IGNORE INTO LabeledConversation(conversation_id, folder_id)
        |VALUES(?, ?)
        """.trimMargin(), 2) {
          // The qualified id is stored as text, so it must be encoded with the same adapter that
          // the read queries use to decode conversation_id.
          bindString(0, LabeledConversationAdapter.conversation_idAdapter.encode(conversation_id))
          bindString(1, folder_id)
        }
    // Wakes queries listening on LabeledConversation. This includes getAllFoldersWithConversations
    // and the folder-conversation query.
    notifyQueries(137267247) { emit ->
      emit("LabeledConversation")
    }
  }

  /**
   * Removes only the link between this conversation and this folder. The folder and the
   * conversation's links to other folders stay. If no row matches, nothing is deleted and no error
   * is raised, but listeners are still notified.
   */
  public fun deleteLabeledConversation(conversation_id: QualifiedIDEntity, folder_id: String) {
    driver.execute(378153981, """
        |DELETE FROM LabeledConversation WHERE conversation_id = ? AND folder_id = ?
        """.trimMargin(), 2) {
          bindString(0, LabeledConversationAdapter.conversation_idAdapter.encode(conversation_id))
          bindString(1, folder_id)
        }
    notifyQueries(378153981) { emit ->
      emit("LabeledConversation")
    }
  }

  /**
   * Deletes every link from every folder while leaving all ConversationFolder rows in place. The
   * folders then read back as empty, with a null conversation_id in
   * getAllFoldersWithConversations.
   */
  public fun clearLabeledConversations() {
    driver.execute(750836572, """DELETE FROM LabeledConversation""", 0)
    notifyQueries(750836572) { emit ->
      emit("LabeledConversation")
    }
  }

  /**
   * Deletes every folder row. Its notification also emits LabeledConversation, so observers that
   * listen only on the link table re-run as well.
   */
  public fun clearFolders() {
    driver.execute(-2029476730, """DELETE FROM ConversationFolder""", 0)
    notifyQueries(-2029476730) { emit ->
      emit("ConversationFolder")
      emit("LabeledConversation")
    }
  }

  /**
   * Deletes a single folder by id. An unknown id deletes nothing and raises no error. Like
   * clearFolders, it notifies observers of both the folder table and the link table.
   */
  public fun deleteFolder(id: String) {
    // One placeholder, filled with the folder id at index 0.
    driver.execute(1835529159, """DELETE FROM ConversationFolder WHERE id = ?""", 1) {
          bindString(0, id)
        }
    notifyQueries(1835529159) { emit ->
      emit("ConversationFolder")
      emit("LabeledConversation")
    }
  }

  /**
   * A Query subclass is needed because the view reads from far more tables than the generic Query
   * constructor is given here. Being an inner class, it uses the outer class's driver. folderId is
   * kept so that each run binds it again. The mapper is passed to the Query base class, which
   * applies it to each row that execute returns.
   */
  private inner class GetConversationsFromFolderQuery<out T : Any>(
    public val folderId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * A change to any of these tables re-runs the query. The list names the base tables the view
     * is built from along with the two tables joined directly. If the view starts reading another
     * table, that table must be added here, or changes to it will not refresh the result.
     */
    public override fun addListener(listener: Listener) {
      driver.addListener("Conversation", "User", "Call", "Connection", "Member", "SelfUser",
          "LabeledConversation", "ConversationFolder", "UnreadEvent", "MessageDraft", "Message",
          "MessageMemberChangeContent", "MessageConversationChangedContent", "MessageMention",
          "MessageTextContent", "MessageAssetContent", "LastMessage", listener = listener)
    }

    /**
     * Must name exactly the same tables as addListener. If it did not, a listener would stay
     * registered on the tables left out after its caller stopped observing.
     */
    public override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", "User", "Call", "Connection", "Member", "SelfUser",
          "LabeledConversation", "ConversationFolder", "UnreadEvent", "MessageDraft", "Message",
          "MessageMemberChangeContent", "MessageConversationChangedContent", "MessageMention",
          "MessageTextContent", "MessageAssetContent", "LastMessage", listener =
          listener)
    }

    /**
     * Each run rebinds folderId and returns only conversations that are linked to that folder and
     * have archived = 0, so archived conversations never appear. Sorting is by lastModifiedDate,
     * newest first. Rows with the same date are then ordered with named conversations before
     * unnamed ones, because "name IS NULL" gives 0 for a name and 1 for NULL. Remaining ties go by
     * name without regard to case. For example, with two rows both dated 100, one named "beta" and
     * one with no name, "beta" comes first.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1906990656, """
    |SELECT ConversationDetailsWithEvents.*
    |FROM LabeledConversation
    |JOIN ConversationDetailsWithEvents
    |    ON LabeledConversation.conversation_id = ConversationDetailsWithEvents.qualifiedId
    |WHERE LabeledConversation.folder_id = ?
    |    AND ConversationDetailsWithEvents.archived = 0
    |ORDER BY
    |    ConversationDetailsWithEvents.lastModifiedDate DESC,
    |    name IS NULL,
    |    name COLLATE NOCASE ASC
    """.trimMargin(), mapper, 1) {
      // Fills the single placeholder in the WHERE clause with the folder id.
      bindString(0, folderId)
    }

    /**
     * Identifies the query by its .sq file and label in logs and debugger output.
     */
    public override fun toString(): String = "ConversationFolders.sq:getConversationsFromFolder"
  }
}
