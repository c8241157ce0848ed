/*
 * Builds three live queries over the ConversationDetailsWithEvents view: all conversations of one
 * archive state, one conversation by qualified id, and a name search within one archive state.
 * Each public method that takes a mapper passes it, together with this object, to a matching
 * Mapper class, and hands that cursor mapper to a private Query class that holds the bound
 * arguments. The overloads without a mapper pass the ConversationDetailsWithEvents constructor
 * instead. No SQL runs until the returned Query is executed; execute then binds the arguments and
 * sends the statement through the driver. Every Query registers its listeners on all tables in
 * VIEW_TABLES, so a write that notifies any of those tables makes observers re-run it.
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
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/**
 * Reads the ConversationDetailsWithEvents view, the conversation list with unread counts, drafts
 * and last messages. The rows are decoded by the view's 78-column cursor mappers.
 */
@Suppress("LongParameterList")
public class ConversationDetailsWithEventsQueries(
  driver: SqlDriver,
  internal val ConversationAdapter: Conversation.Adapter,
  internal val CallAdapter: Call.Adapter,
  internal val UserAdapter: User.Adapter,
  internal val ConnectionAdapter: Connection.Adapter,
  internal val MemberAdapter: Member.Adapter,
  internal val SelfUserAdapter: SelfUser.Adapter,
  internal val MessageDraftAdapter: MessageDraft.Adapter,
  internal val MessageAdapter: Message.Adapter,
  internal val MessageMemberChangeContentAdapter: MessageMemberChangeContent.Adapter,
) : TransacterImpl(driver) {
  /**
   * Archived or active conversations, the latest changed first.
   */
  public fun <T : Any> selectAllConversationDetailsWithEvents(fromArchive: Boolean, mapper: (
    qualifiedId: QualifiedIDEntity,
    name: String?,
    type: ConversationEntity.Type,
    callStatus: CallEntity.Status?,
    previewAssetId: QualifiedIDEntity?,
    mutedStatus: ConversationEntity.MutedStatus,
    teamId: String?,
    lastModifiedDate: Instant?,
    lastReadDate: Instant,
    userAvailabilityStatus: UserAvailabilityStatusEntity?,
    userType: UserTypeEntity?,
    botService: BotIdEntity?,
    userDeleted: Boolean?,
    userDefederated: Boolean?,
    userSupportedProtocols: Set<SupportedProtocolEntity>?,
    connectionStatus: ConnectionEntity.State?,
    otherUserId: QualifiedIDEntity?,
    otherUserActiveConversationId: QualifiedIDEntity?,
    isActive: Long,
    accentId: Int?,
    lastNotifiedMessageDate: Instant?,
    selfRole: MemberEntity.Role?,
    protocol: ConversationEntity.Protocol,
    mls_cipher_suite: ConversationEntity.CipherSuite,
    mls_epoch: Long,
    mls_group_id: String?,
    mls_last_keying_material_update_date: Instant,
    mls_group_state: ConversationEntity.GroupState,
    access_list: List<ConversationEntity.Access>,
    access_role_list: List<ConversationEntity.AccessRole>,
    mls_proposal_timer: String?,
    muted_time: Long,
    creator_id: String,
    receipt_mode: ConversationEntity.ReceiptMode,
    message_timer: Long?,
    user_message_timer: Long?,
    incomplete_metadata: Boolean,
    archived: Boolean,
    archived_date_time: Instant?,
    mls_verification_status: ConversationEntity.VerificationStatus,
    proteus_verification_status: ConversationEntity.VerificationStatus,
    legal_hold_status: ConversationEntity.LegalHoldStatus,
    is_channel: Boolean,
    channel_access: ConversationEntity.ChannelAccess?,
    channel_add_permission: ConversationEntity.ChannelAddPermission?,
    selfUserId: QualifiedIDEntity?,
    interactionEnabled: Long,
    isFavorite: Boolean,
    folderId: String?,
    folderName: String?,
    wireCell: String?,
    unreadKnocksCount: Long?,
    unreadMissedCallsCount: Long?,
    unreadMentionsCount: Long?,
    unreadRepliesCount: Long?,
    unreadMessagesCount: Long?,
    hasNewActivitiesToShow: Long,
    messageDraftText: String?,
    messageDraftEditMessageId: String?,
    messageDraftQuotedMessageId: String?,
    messageDraftMentionList: List<MessageEntity.Mention>?,
    lastMessageId: String?,
    lastMessageContentType: MessageEntity.ContentType?,
    lastMessageDate: Instant?,
    lastMessageVisibility: MessageEntity.Visibility?,
    lastMessageSenderUserId: QualifiedIDEntity?,
    lastMessageIsEphemeral: Boolean?,
    lastMessageSenderName: String?,
    lastMessageSenderConnectionStatus: ConnectionEntity.State?,
    lastMessageSenderIsDeleted: Boolean?,
    lastMessageIsSelfMessage: Boolean?,
    lastMessageMemberChangeList: List<QualifiedIDEntity>?,
    lastMessageMemberChangeType: MessageEntity.MemberChangeType?,
    lastMessageUpdateConversationName: String?,
    lastMessageIsMentioningSelfUser: Boolean?,
    lastMessageIsQuotingSelfUser: Boolean?,
    lastMessageText: String?,
    lastMessageAssetMimeType: String?,
  ) -> T): Query<T> = SelectAllConversationDetailsWithEventsQuery(fromArchive,
      SelectAllConversationDetailsWithEventsMapper(mapper, this))

  /**
   * Passes the data class constructor as the mapper, so each row becomes a
   * ConversationDetailsWithEvents. This compiles only while the constructor's parameters match the
   * mapper's in type and order. Two neighbouring columns of the same type, such as folderId and
   * folderName, could still be swapped in one list but not the other without a compile error, and
   * each row would then carry the wrong values.
   */
  public fun selectAllConversationDetailsWithEvents(fromArchive: Boolean): Query<ConversationDetailsWithEvents> =
      selectAllConversationDetailsWithEvents(fromArchive, ::ConversationDetailsWithEvents)

  /**
   * Looks up the view rows whose qualifiedId equals the given id; an unknown id gives an empty
   * result, not an error.
   */
  public fun <T : Any> selectConversationDetailsWithEvents(qualifiedId: QualifiedIDEntity, mapper: (
    qualifiedId: QualifiedIDEntity,
    name: String?,
    type: ConversationEntity.Type,
    callStatus: CallEntity.Status?,
    previewAssetId: QualifiedIDEntity?,
    mutedStatus: ConversationEntity.MutedStatus,
    teamId: String?,
    lastModifiedDate: Instant?,
    lastReadDate: Instant,
    userAvailabilityStatus: UserAvailabilityStatusEntity?,
    userType: UserTypeEntity?,
    botService: BotIdEntity?,
    userDeleted: Boolean?,
    userDefederated: Boolean?,
    userSupportedProtocols: Set<SupportedProtocolEntity>?,
    connectionStatus: ConnectionEntity.State?,
    otherUserId: QualifiedIDEntity?,
    otherUserActiveConversationId: QualifiedIDEntity?,
    isActive: Long,
    accentId: Int?,
    lastNotifiedMessageDate: Instant?,
    selfRole: MemberEntity.Role?,
    protocol: ConversationEntity.Protocol,
    mls_cipher_suite: ConversationEntity.CipherSuite,
    mls_epoch: Long,
    mls_group_id: String?,
    mls_last_keying_material_update_date: Instant,
    mls_group_state: ConversationEntity.GroupState,
    access_list: List<ConversationEntity.Access>,
    access_role_list: List<ConversationEntity.AccessRole>,
    mls_proposal_timer: String?,
    muted_time: Long,
    creator_id: String,
    receipt_mode: ConversationEntity.ReceiptMode,
    message_timer: Long?,
    user_message_timer: Long?,
    incomplete_metadata: Boolean,
    archived: Boolean,
    archived_date_time: Instant?,
    mls_verification_status: ConversationEntity.VerificationStatus,
    proteus_verification_status: ConversationEntity.VerificationStatus,
    legal_hold_status: ConversationEntity.LegalHoldStatus,
    is_channel: Boolean,
    channel_access: ConversationEntity.ChannelAccess?,
    channel_add_permission: ConversationEntity.ChannelAddPermission?,
    selfUserId: QualifiedIDEntity?,
    interactionEnabled: Long,
    isFavorite: Boolean,
    folderId: String?,
    folderName: String?,
    wireCell: String?,
    unreadKnocksCount: Long?,
    unreadMissedCallsCount: Long?,
    unreadMentionsCount: Long?,
    unreadRepliesCount: Long?,
    unreadMessagesCount: Long?,
    hasNewActivitiesToShow: Long,
    messageDraftText: String?,
    messageDraftEditMessageId: String?,
    messageDraftQuotedMessageId: String?,
    messageDraftMentionList: List<MessageEntity.Mention>?,
    lastMessageId: String?,
    lastMessageContentType: MessageEntity.ContentType?,
    lastMessageDate: Instant?,
    lastMessageVisibility: MessageEntity.Visibility?,
    lastMessageSenderUserId: QualifiedIDEntity?,
    lastMessageIsEphemeral: Boolean?,
    lastMessageSenderName: String?,
    lastMessageSenderConnectionStatus: ConnectionEntity.State?,
    lastMessageSenderIsDeleted: Boolean?,
    lastMessageIsSelfMessage: Boolean?,
    lastMessageMemberChangeList: List<QualifiedIDEntity>?,
    lastMessageMemberChangeType: MessageEntity.MemberChangeType?,
    lastMessageUpdateConversationName: String?,
    lastMessageIsMentioningSelfUser: Boolean?,
    lastMessageIsQuotingSelfUser: Boolean?,
    lastMessageText: String?,
    lastMessageAssetMimeType: String?,
  ) -> T): Query<T> = SelectConversationDetailsWithEventsQuery(qualifiedId,
      SelectConversationDetailsWithEventsMapper(mapper, this))

  /**
   * Like the list overload, this maps rows through the data class constructor, so its parameter
   * order must follow the view's columns.
   */
  public fun selectConversationDetailsWithEvents(qualifiedId: QualifiedIDEntity): Query<ConversationDetailsWithEvents> =
      selectConversationDetailsWithEvents(qualifiedId, ::ConversationDetailsWithEvents)

  /**
   * Archived or active conversations whose name contains [searchQuery], ignoring case for ASCII
   * letters.
   */
  public fun <T : Any> conversationDetailsWithEventsFromSearch(
    fromArchive: Boolean,
    searchQuery: String,
    mapper: (
    qualifiedId: QualifiedIDEntity,
    name: String?,
    type: ConversationEntity.Type,
    callStatus: CallEntity.Status?,
    previewAssetId: QualifiedIDEntity?,
    mutedStatus: ConversationEntity.MutedStatus,
    teamId: String?,
    lastModifiedDate: Instant?,
    lastReadDate: Instant,
    userAvailabilityStatus: UserAvailabilityStatusEntity?,
    userType: UserTypeEntity?,
    botService: BotIdEntity?,
    userDeleted: Boolean?,
    userDefederated: Boolean?,
    userSupportedProtocols: Set<SupportedProtocolEntity>?,
    connectionStatus: ConnectionEntity.State?,
    otherUserId: QualifiedIDEntity?,
    otherUserActiveConversationId: QualifiedIDEntity?,
    isActive: Long,
    accentId: Int?,
    lastNotifiedMessageDate: Instant?,
    selfRole: MemberEntity.Role?,
    protocol: ConversationEntity.Protocol,
    mls_cipher_suite: ConversationEntity.CipherSuite,
    mls_epoch: Long,
    mls_group_id: String?,
    mls_last_keying_material_update_date: Instant,
    mls_group_state: ConversationEntity.GroupState,
    access_list: List<ConversationEntity.Access>,
    access_role_list: List<ConversationEntity.AccessRole>,
    mls_proposal_timer: String?,
    muted_time: Long,
    creator_id: String,
    receipt_mode: ConversationEntity.ReceiptMode,
    message_timer: Long?,
    user_message_timer: Long?,
    incomplete_metadata: Boolean,
    archived: Boolean,
    archived_date_time: Instant?,
    mls_verification_status: ConversationEntity.VerificationStatus,
    proteus_verification_status: ConversationEntity.VerificationStatus,
    legal_hold_status: ConversationEntity.LegalHoldStatus,
    is_channel: Boolean,
    channel_access: ConversationEntity.ChannelAccess?,
    channel_add_permission: ConversationEntity.ChannelAddPermission?,
    selfUserId: QualifiedIDEntity?,
    interactionEnabled: Long,
    isFavorite: Boolean,
    folderId: String?,
    folderName: String?,
    wireCell: String?,
    unreadKnocksCount: Long?,
    unreadMissedCallsCount: Long?,
    unreadMentionsCount: Long?,
    unreadRepliesCount: Long?,
    unreadMessagesCount: Long?,
    hasNewActivitiesToShow: Long,
    messageDraftText: String?,
    messageDraftEditMessageId: String?,
    messageDraftQuotedMessageId: String?,
    messageDraftMentionList: List<MessageEntity.Mention>?,
    lastMessageId: String?,
    lastMessageContentType: MessageEntity.ContentType?,
    lastMessageDate: Instant?,
    lastMessageVisibility: MessageEntity.Visibility?,
    lastMessageSenderUserId: QualifiedIDEntity?,
    lastMessageIsEphemeral: Boolean?,
    lastMessageSenderName: String?,
    lastMessageSenderConnectionStatus: ConnectionEntity.State?,
    lastMessageSenderIsDeleted: Boolean?,
    lastMessageIsSelfMessage: Boolean?,
    lastMessageMemberChangeList: List<QualifiedIDEntity>?,
    lastMessageMemberChangeType: MessageEntity.MemberChangeType?,
    lastMessageUpdateConversationName: String?,
    lastMessageIsMentioningSelfUser: Boolean?,
    lastMessageIsQuotingSelfUser: Boolean?,
    lastMessageText: String?,
    lastMessageAssetMimeType: String?,
    ) -> T,
  ): Query<T> = ConversationDetailsWithEventsFromSearchQuery(fromArchive, searchQuery,
      ConversationDetailsWithEventsFromSearchMapper(mapper, this))

  /**
   * Search results also go through the data class constructor, with the same ordering rule as the
   * other overloads.
   */
  public fun conversationDetailsWithEventsFromSearch(fromArchive: Boolean, searchQuery: String):
      Query<ConversationDetailsWithEvents> =
      conversationDetailsWithEventsFromSearch(fromArchive, searchQuery, ::ConversationDetailsWithEvents)

  /**
   * Holds the archive flag for the full list. It is an inner class so that execute and the
   * listener methods can reach this object's driver.
   */
  private inner class SelectAllConversationDetailsWithEventsQuery<out T : Any>(
    public val fromArchive: Boolean,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    // Registers the listener on every table in VIEW_TABLES, because a change to any of them, such
    // as a new Message row, can alter what this view returns. A table the view reads but the array
    // leaves out would leave observers stale.
    override fun addListener(listener: Query.Listener) {
      // The array is spread into the driver's vararg of table names.
      driver.addListener(*VIEW_TABLES, listener = listener)
    }

    // Must unregister from exactly the same tables as addListener; otherwise the listener stays
    // registered on any table left out.
    override fun removeListener(listener: Query.Listener) {
      // Uses the same spread of VIEW_TABLES as addListener, so the two calls stay symmetric.
      driver.removeListener(*VIEW_TABLES, listener = listener)
    }

    // Runs the statement with one parameter. The first argument is this statement's identifier,
    // distinct from the other two in this class, which the driver may use to cache the prepared
    // statement. SQLite sorts NULL below any value, so under DESC the conversations with no
    // lastModifiedDate come after all dated ones. Ties, such as two conversations with the same
    // date, are ordered by name with ASCII case ignored, so "alpha" comes before "Beta".
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_706_180_445, """
        |SELECT * FROM ConversationDetailsWithEvents
        |WHERE archived = ?
        |ORDER BY lastModifiedDate DESC, name COLLATE NOCASE ASC
        """.trimMargin(), mapper, 1) {
      // Fills the single placeholder at index 0: true returns the archived conversations, false
      // those not archived.
      bindBoolean(0, fromArchive)
    }

    // Names the source file and statement, which is what shows when this Query is printed or
    // logged.
    override fun toString(): String = "ConversationDetailsWithEvents.sq:selectAllConversationDetailsWithEvents"
  }

  /**
   * Holds the qualified id for the single-conversation lookup; it is inner for the same driver and
   * adapter access.
   */
  private inner class SelectConversationDetailsWithEventsQuery<out T : Any>(
    public val qualifiedId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens to the same tables as the list query, since even one row of the view depends on all
     * of them.
     */
    override fun addListener(listener: Query.Listener) {
      // Spreads the shared table array, as in the list query.
      driver.addListener(*VIEW_TABLES, listener = listener)
    }

    /**
     * Removes the listener from the same tables it was added to.
     */
    override fun removeListener(listener: Query.Listener) {
      // Uses the same spread as addListener, so no table keeps the listener.
      driver.removeListener(*VIEW_TABLES, listener = listener)
    }

    /**
     * No ORDER BY is needed here, because the filter is a single qualified id.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_304_795_123, """SELECT * FROM ConversationDetailsWithEvents WHERE qualifiedId = ?""",
        mapper, 1) {
      // Encodes the id with the Conversation table's qualified_id adapter, so the result must
      // equal the text the view's qualifiedId column holds. An id encoded any other way would
      // match no row.
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualifiedId))
    }

    /**
     * The label shown when this lookup is printed or logged.
     */
    override fun toString(): String = "ConversationDetailsWithEvents.sq:selectConversationDetailsWithEvents"
  }

  /**
   * Holds both arguments of the name search: the archive flag and the search text.
   */
  private inner class ConversationDetailsWithEventsFromSearchQuery<out T : Any>(
    public val fromArchive: Boolean,
    public val searchQuery: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Observes every table the view reads, so search results refresh just as the full list does.
     */
    override fun addListener(listener: Query.Listener) {
      // Spreads the shared table array into the driver's vararg.
      driver.addListener(*VIEW_TABLES, listener = listener)
    }

    /**
     * Unregisters from the same tables that addListener used.
     */
    override fun removeListener(listener: Query.Listener) {
      // Mirrors addListener so the listener is fully removed.
      driver.removeListener(*VIEW_TABLES, listener = listener)
    }

    /**
     * Uses the same ordering as the full list. The LIKE pattern is built in SQL around the bound
     * text, so quotes in searchQuery stay data, but % and _ in it still act as LIKE wildcards. An
     * empty searchQuery yields '%%', which matches every row with a non-null name; a NULL name
     * never matches. For example, "ab" matches both "Lab team" and "ABBA".
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-402_955_611, """
        |SELECT * FROM ConversationDetailsWithEvents
        |WHERE archived = ? AND name LIKE ('%' || ? || '%')
        |ORDER BY lastModifiedDate DESC, name COLLATE NOCASE ASC
        """.trimMargin(), mapper, 2) {
      // Index 0 fills the archived = ? placeholder.
      bindBoolean(0, fromArchive)
      // Index 1 fills the placeholder inside the LIKE pattern; the bind indexes must follow the
      // order of the placeholders in the SQL text.
      bindString(1, searchQuery)
    }

    /**
     * The label shown when the search Query is printed or logged.
     */
    override fun toString(): String = "ConversationDetailsWithEvents.sq:conversationDetailsWithEventsFromSearch"
  }

  /**
   * Shared by all three Query classes, so each one adds and removes its listeners on the same list
   * of tables. A table added to the view must be added here too, or changes to it will not refresh
   * observers.
   */
  private companion object {
    // Every table the view reads from.
    val VIEW_TABLES = arrayOf("Conversation", "Call", "User", "Connection", "Member", "SelfUser",
        "LabeledConversation", "ConversationFolder", "UnreadEvent", "MessageDraft", "LastMessage", "Message",
        "MessageMemberChangeContent", "MessageMention", "MessageConversationChangedContent",
        "MessageAssetContent", "MessageTextContent")
  }
}
