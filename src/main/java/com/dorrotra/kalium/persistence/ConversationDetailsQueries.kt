/*
 * Reads rows of the ConversationDetails view through SQLDelight and turns each 51-column row into
 * either a caller-supplied type or a ConversationDetails value. Each of the three public queries
 * comes as a pair. A generic overload decodes every column by position with the injected column
 * adapters and passes the values to a mapper lambda. A plain overload passes the
 * ConversationDetails constructor as that mapper. The private inner Query classes hold the bound
 * arguments, run the SQL through the shared driver and listen on the eight tables the view reads,
 * so observers re-run the query after writes to any of them. Column positions in the decoders must
 * follow the view's column order; if the view were reordered, values would reach the wrong
 * parameters or fail the non-null assertions.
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
import kotlinx.datetime.Instant
import kotlinx.serialization.json.JsonElement

/**
 * Keeps the SqlDriver inherited from TransacterImpl, which runs statements and notifies listeners,
 * plus per-table adapters that turn stored strings and longs into entity types. The conversation,
 * user and call adapters are the ones the row decoders call. The conversation and user
 * qualified-id adapters also encode the lookup keys bound into the statements.
 */
public class ConversationDetailsQueries(
  driver: SqlDriver,
  internal val ConversationAdapter: Conversation.Adapter,
  internal val UserAdapter: User.Adapter,
  internal val CallAdapter: Call.Adapter,
  internal val ConnectionAdapter: Connection.Adapter,
  internal val MemberAdapter: Member.Adapter,
  internal val SelfUserAdapter: SelfUser.Adapter,
) : TransacterImpl(driver) {
  /**
   * Builds a query over non-self, active conversations in the archive state given by fromArchive,
   * narrowed by conversationFilter, and decodes each row column by column before calling mapper.
   * Nullable columns go through ?.let, so a SQL NULL stays null and the adapter is never called.
   * Columns followed by !! throw NullPointerException on NULL.
   */
  public fun <T : Any> selectAllConversationDetails(
    fromArchive: Boolean,
    conversationFilter: String,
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
    ) -> T,
  ): Query<T> = SelectAllConversationDetailsQuery(fromArchive, conversationFilter) { cursor ->
    SelectAllConversationDetailsCursorMapper(mapper, this)(cursor) as T
  }

  /**
   * Maps each row of the filtered list straight into ConversationDetails. The lambda parameters
   * are positional, so their order must match both the generic mapper's signature and the
   * ConversationDetails constructor. If neighbouring values of the same type, such as two nullable
   * strings, were swapped, it would still compile and would silently store wrong data.
   */
  public fun selectAllConversationDetails(fromArchive: Boolean, conversationFilter: String):
      Query<ConversationDetails> =
      selectAllConversationDetails(fromArchive, conversationFilter, SelectAllConversationDetailsRowMapper::invoke)

  /**
   * Decodes the same 51 columns as the list query, but the statement looks up rows by qualifiedId
   * alone. It has no type, protocol, archive or isActive conditions, so self, archived, inactive
   * and not-yet-established MLS conversations are returned too. An unknown id gives an empty
   * result, not an error, and the caller's choice of execution decides how that appears; for
   * example, executeAsOneOrNull yields null.
   */
  public fun <T : Any> selectConversationDetailsByQualifiedId(qualifiedId: QualifiedIDEntity,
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
      ) -> T): Query<T> = SelectConversationDetailsByQualifiedIdQuery(qualifiedId,
      ConversationDetailsCursorMapper(mapper, this))

  /**
   * Maps the looked-up row into ConversationDetails with the same forwarding lambda as the list
   * shortcut.
   */
  public fun selectConversationDetailsByQualifiedId(qualifiedId: QualifiedIDEntity):
      Query<ConversationDetails> =
      selectConversationDetailsByQualifiedId(qualifiedId, ConversationDetailsFactory)

  /**
   * Finds the conversation through the user row. The SQL reads active_one_on_one_conversation_id
   * for the user whose qualified_id matches user_id and returns that conversation's details,
   * decoded the same way as in the other queries. If the user is missing or has no active
   * one-on-one id, the subquery yields NULL. Because qualifiedId = NULL is never true, the result
   * is then empty.
   */
  public fun <T : Any> selectActiveOneOnOneConversationDetails(user_id: QualifiedIDEntity,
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
      ) -> T): Query<T> = SelectActiveOneOnOneConversationDetailsQuery(user_id,
      SelectActiveOneOnOneConversationDetailsMapper(mapper, this))

  /**
   * Shortcut for the active one-on-one lookup: each matched row is built into ConversationDetails
   * with the shared forwarding lambda.
   */
  public fun selectActiveOneOnOneConversationDetails(user_id: QualifiedIDEntity):
      Query<ConversationDetails> =
      selectActiveOneOnOneConversationDetails(user_id, SelectActiveOneOnOneConversationDetailsRowMapper)

  /**
   * Query object for the filtered list. It captures fromArchive and conversationFilter when it is
   * created, so every re-run after a table change binds the same values; a different filter needs
   * a new query object.
   */
  private inner class SelectAllConversationDetailsQuery<out T : Any>(
    public val fromArchive: Boolean,
    public val conversationFilter: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers one listener for all eight tables the view depends on, including the label and
     * folder tables. A write that notifies any of them marks this query's results stale, and its
     * observers then re-execute it.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", "User", "Call", "Connection", "Member", "SelfUser", "LabeledConversation", "ConversationFolder", listener = listener)
    }

    /**
     * Must name exactly the tables passed to addListener; a table left out here would keep the
     * listener attached to that table after removal.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", "User", "Call", "Connection", "Member", "SelfUser", "LabeledConversation", "ConversationFolder", listener = listener)
    }

    /**
     * Runs the list SQL with five positional parameters: one for archived and four for the filter
     * comparisons. The identifier keys SQLDelight's prepared-statement cache in the driver, so it
     * must stay distinct from other statements' identifiers. Rows are ordered by lastModifiedDate,
     * newest first. For equal dates, name IS NULL puts named rows (0) before unnamed ones (1), and
     * names then compare case-insensitively. The CASE takes the first matching branch. With
     * 'GROUPS', 'GROUPS' = 'ALL' is false, so the next branch keeps only groups with is_channel 0.
     * A value that matches no branch reaches ELSE 1 = 0 and returns no rows.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 13427525,
      sql = """
          |SELECT * FROM ConversationDetails
          |WHERE
          |    type IS NOT 'SELF'
          |    AND (
          |    type IS 'GROUP'
          |    OR (type IS 'ONE_ON_ONE' AND (name IS NOT NULL AND otherUserId IS NOT NULL)) -- show 1:1 convos if they have user metadata
          |    OR (type IS 'ONE_ON_ONE' AND userDeleted = 1) -- show deleted 1:1 convos to maintain prev, logic
          |    OR (type IS 'CONNECTION_PENDING' AND otherUserId IS NOT NULL) -- show connection requests even without metadata
          |    )
          |    AND (protocol IS 'PROTEUS' OR protocol IS 'MIXED' OR (protocol IS 'MLS' AND mls_group_state IS 'ESTABLISHED'))
          |    AND archived = ?
          |    AND isActive
          |    AND CASE
          |            -- When filter is ALL, do not apply additional filters on conversation type
          |            WHEN ? = 'ALL' THEN 1 = 1
          |            -- When filter is GROUPS, filter only group conversations
          |            WHEN ? = 'GROUPS' THEN type = 'GROUP' AND is_channel = 0
          |            -- When filter is ONE_ON_ONE, filter only one-on-one conversations
          |            WHEN ? = 'ONE_ON_ONE' THEN type = 'ONE_ON_ONE'
          |            -- When filter is CHANNELS (future implementation)
          |            WHEN ? = 'CHANNELS' THEN type = 'GROUP' AND is_channel = 1
          |            -- When filter is FAVORITES (future implementation)
          |            ELSE 1 = 0
          |        END
          |ORDER BY lastModifiedDate DESC, name IS NULL, name COLLATE NOCASE ASC
          """.trimMargin(),
      mapper = mapper,
      parameters = 5
    ) {
      // Binds the archived comparison at index 0; false lists conversations that are not archived
      // and true lists archived ones.
      bindBoolean(0, fromArchive)
      // The filter is bound once for each ? in the CASE, because positional parameters are not
      // shared; indices 1 to 4 follow the order of the WHEN branches, starting with ALL.
      bindString(1, conversationFilter)
      // Feeds the GROUPS branch and must carry the same string as index 1, so that every branch
      // tests the same filter value.
      bindString(2, conversationFilter)
      // Feeds the ONE_ON_ONE branch. It keeps only rows of that type, including the deleted-user
      // ones that the outer WHERE admits.
      bindString(3, conversationFilter)
      // Feeds the CHANNELS branch, which keeps groups whose is_channel is 1. The parameters = 5
      // given to executeQuery counts these binds and must stay equal to the number of
      // placeholders.
      bindString(4, conversationFilter)
    }

    /**
     * Labels the query with its source file and statement name; this is the text shown when the
     * query object is printed or logged.
     */
    override fun toString(): String = "ConversationDetails.sq:selectAllConversationDetails"
  }

  /**
   * Query object for a lookup by a single id. It holds the id so that re-runs after table changes
   * look up the same conversation.
   */
  private inner class SelectConversationDetailsByQualifiedIdQuery<out T : Any>(
    public val qualifiedId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on the same eight tables as the list query because it reads the same view, so any
     * change that could alter this row notifies observers again.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", "User", "Call", "Connection", "Member", "SelfUser", "LabeledConversation", "ConversationFolder", listener = listener)
    }

    /**
     * Mirrors the table list in addListener, so the listener is detached from every table it was
     * added to.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", "User", "Call", "Connection", "Member", "SelfUser", "LabeledConversation", "ConversationFolder", listener = listener)
    }

    /**
     * A one-parameter statement with no ORDER BY; it returns whichever rows of the view carry the
     * encoded id.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = -1691523672,
      sql = """SELECT * FROM ConversationDetails WHERE qualifiedId = ?""",
      mapper = mapper,
      parameters = 1
    ) {
      // The id is turned into its stored text form by the conversation qualified-id adapter. The
      // comparison matches only if this encoding equals the one used when the conversation row was
      // written.
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualifiedId))
    }

    /**
     * Names the .sq source and the statement, for when the query object is printed.
     */
    override fun toString(): String = "ConversationDetails.sq:selectConversationDetailsByQualifiedId"
  }

  /**
   * Query object for the active one-on-one lookup. It holds the other user's id across re-runs.
   */
  private inner class SelectActiveOneOnOneConversationDetailsQuery<out T : Any>(
    public val user_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The User table is in this list, so changing a user's active_one_on_one_conversation_id
     * re-runs this query, which can then return a different conversation.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", "User", "Call", "Connection", "Member", "SelfUser", "LabeledConversation", "ConversationFolder", listener = listener)
    }

    /**
     * Uses the same table list as addListener, so registration and removal stay symmetric.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", "User", "Call", "Connection", "Member", "SelfUser", "LabeledConversation", "ConversationFolder", listener = listener)
    }

    /**
     * The scalar subquery produces one value, and the outer query compares it with qualifiedId.
     * The outer SELECT has no other condition, so an archived or inactive conversation is still
     * returned when it is the stored one.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = 1900913041,
      sql = """
          |SELECT * FROM ConversationDetails
          |WHERE qualifiedId = (SELECT active_one_on_one_conversation_id FROM User WHERE qualified_id = ?)
          """.trimMargin(),
      mapper = mapper,
      parameters = 1
    ) {
      // User ids are encoded with the user adapter because the subquery compares against
      // User.qualified_id, whose stored form is set by that table's adapter.
      bindString(0, UserAdapter.qualified_idAdapter.encode(user_id))
    }

    /**
     * Names the .sq source and the statement, for when the query object is printed.
     */
    override fun toString(): String =
        "ConversationDetails.sq:selectActiveOneOnOneConversationDetails"
  }
}
