/*
 * Wraps the SQL on the Member table behind typed Kotlin calls. Reads return Query objects that
 * encode arguments and decode cursor columns through MemberAdapter. Most reads come in pairs: one
 * overload takes a caller mapper, and the other passes that mapper a row constructor. Writes run
 * one statement and then notify the Member table, which makes active queries listening on Member
 * run again. Private inner Query classes hold the SQL, bind arguments only when executed, and
 * register listeners on each table their SQL reads.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import kotlin.jvm.functions.FunctionN
import kotlinx.datetime.Instant

/**
 * MemberAdapter converts user, conversation and role values to and from the strings stored in
 * Member columns; every bind and decode below goes through it. ConversationAdapter is only
 * reachable through this object, which selectConversationsByMember hands to its row mapper.
 */
public class MembersQueries(
  driver: SqlDriver,
  internal val MemberAdapter: Member.Adapter,
  internal val ConversationAdapter: Conversation.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns arrive in SELECT order: user, then name, then handle. Only user is asserted non-null.
   * The inner JOIN on User drops members that have no User row, so such members never appear here
   * even though they exist in Member.
   */
  public fun <T : Any> selectMembersNamesAndHandle(
    conversationId: QualifiedIDEntity,
    mapper: (
      user: QualifiedIDEntity,
      name: String?,
      handle: String?,
    ) -> T,
  ): Query<T> = SelectMembersNamesAndHandleQuery(conversationId) { cursor ->
    mapper(
      MemberAdapter.userAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  /**
   * Packs each decoded row into SelectMembersNamesAndHandle, keeping a null name or handle as
   * null.
   */
  public fun selectMembersNamesAndHandle(conversationId: QualifiedIDEntity):
      Query<SelectMembersNamesAndHandle> = selectMembersNamesAndHandle(conversationId) {
      user, name, handle ->
    SelectMembersNamesAndHandle(
      user,
      name,
      handle
    )
  }

  /**
   * Reads SELECT * from Member, so the decoder relies on the table's column order being user,
   * conversation, role; reordering the table's columns would make these decoders read the wrong
   * column.
   */
  public fun <T : Any> selectAllMembersByConversation(conversation: QualifiedIDEntity, mapper: (
      user: QualifiedIDEntity,
      conversation_id: QualifiedIDEntity,
      role: MemberEntity.Role,
  ) -> T): Query<T> = SelectAllMembersByConversationQuery(conversation) { cursor ->
    mapper(
      MemberAdapter.userAdapter.decode(cursor.getString(0)!!),
      MemberAdapter.conversationAdapter.decode(cursor.getString(1)!!),
      MemberAdapter.roleAdapter.decode(cursor.getString(2)!!)
    )
  }

  /**
   * Rebuilds each row as a Member value with the same three fields the table stores.
   */
  public fun selectAllMembersByConversation(conversation: QualifiedIDEntity): Query<Member> =
      selectAllMembersByConversation(conversation) { user, conversation_, role ->
    Member(
      user,
      conversation_,
      role
    )
  }

  /**
   * Nullable parameters match the nullable columns of Conversation.
   */
  public fun <T : Any> selectConversationsByMember(user: QualifiedIDEntity, mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    type: ConversationEntity.Type,
    team_id: String?,
    mls_group_id: String?,
    mls_group_state: ConversationEntity.GroupState,
    mls_epoch: Long,
    mls_proposal_timer: String?,
    protocol: ConversationEntity.Protocol,
    muted_status: ConversationEntity.MutedStatus,
    muted_time: Long,
    creator_id: String,
    last_modified_date: Instant,
    last_notified_date: Instant?,
    last_read_date: Instant,
    access_list: List<ConversationEntity.Access>,
    access_role_list: List<ConversationEntity.AccessRole>,
    mls_last_keying_material_update_date: Instant,
    mls_cipher_suite: ConversationEntity.CipherSuite,
    receipt_mode: ConversationEntity.ReceiptMode,
    guest_room_link: String?,
    message_timer: Long?,
    user_message_timer: Long?,
    incomplete_metadata: Boolean,
    mls_degraded_notified: Boolean,
    is_guest_password_protected: Boolean,
    archived: Boolean,
    archived_date_time: Instant?,
    verification_status: ConversationEntity.VerificationStatus,
    proteus_verification_status: ConversationEntity.VerificationStatus,
    degraded_conversation_notified: Boolean,
    legal_hold_status: ConversationEntity.LegalHoldStatus,
    is_channel: Boolean,
    channel_access: ConversationEntity.ChannelAccess?,
    channel_add_permission: ConversationEntity.ChannelAddPermission?,
    wire_cell: String?,
  ) -> T): Query<T> = SelectConversationsByMemberQuery(user) { cursor ->
    SelectConversationsByMemberMapper(mapper as FunctionN<*>, this)(cursor) as T
  }

  /**
   * SelectConversationsByMemberRowFactory::invoke serves as the mapper, so rows come back as
   * Conversation values built from all Conversation columns.
   */
  public fun selectConversationsByMember(user: QualifiedIDEntity): Query<Conversation> =
      selectConversationsByMember(user, SelectConversationsByMemberRowFactory::invoke)

  /**
   * A row comes back only when the pair exists in Member, so a caller can read an empty result as
   * "not a member" and a single row as "member".
   */
  public fun isUserMember(conversationId: QualifiedIDEntity, userId: QualifiedIDEntity):
      Query<QualifiedIDEntity> = IsUserMemberQuery(conversationId, userId) { cursor ->
    MemberAdapter.userAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Matches members whose stored user string ends in "@" followed by either domain, but only
   * inside conversations of type GROUP.
   */
  public fun <T : Any>
      selectFederatedMembersWithOneOfDomainsFromGroupConversation(
    firstDomain: String,
    secondDomain: String,
    mapper: (
      user: QualifiedIDEntity,
      conversation_id: QualifiedIDEntity,
      role: MemberEntity.Role,
    ) -> T,
  ): Query<T> =
      SelectFederatedMembersWithOneOfDomainsFromGroupConversationQuery(firstDomain, secondDomain) {
      // Same column order and decoding as selectAllMembersByConversation, because the SQL selects
      // mem.* from Member.
      cursor ->
    mapper(
      MemberAdapter.userAdapter.decode(cursor.getString(0)!!),
      MemberAdapter.conversationAdapter.decode(cursor.getString(1)!!),
      MemberAdapter.roleAdapter.decode(cursor.getString(2)!!)
    )
  }

  public fun selectFederatedMembersWithOneOfDomainsFromGroupConversation(
    firstDomain: String,
    secondDomain: String,
  ): Query<Member> =
      selectFederatedMembersWithOneOfDomainsFromGroupConversation(firstDomain, secondDomain) {
      // Wraps each matching row in Member; a member of several group conversations yields one row
      // per conversation.
      user, conversation_, role ->
    Member(
      user,
      conversation_,
      role
    )
  }

  /**
   * Selects all federated members involved in [Conversation.ConversationType.ONE_ON_ONE] with the given domain [domain].
   * Selects only members who were not defederated [User.defederated].
   */
  public fun <T : Any> selectFederatedMembersFromOneOnOneConversations(domain: String,
      mapper: (
    user: QualifiedIDEntity,
    conversation_id: QualifiedIDEntity,
    role: MemberEntity.Role,
  ) -> T): Query<T> = SelectFederatedMembersFromOneOnOneConversationsQuery(domain) { cursor ->
    mapper(
      MemberAdapter.userAdapter.decode(cursor.getString(0)!!),
      MemberAdapter.conversationAdapter.decode(cursor.getString(1)!!),
      MemberAdapter.roleAdapter.decode(cursor.getString(2)!!)
    )
  }

  /**
   * Selects all federated members involved in [Conversation.ConversationType.ONE_ON_ONE] with the given domain [domain].
   * Selects only members who were not defederated [User.defederated].
   */
  public fun selectFederatedMembersFromOneOnOneConversations(domain: String): Query<Member> =
      selectFederatedMembersFromOneOnOneConversations(domain) { user, conversation_, role ->
    Member(
      user,
      conversation_,
      role
    )
  }

  /**
   * SQLite's changes() reports the rows altered by the most recent completed INSERT, UPDATE or
   * DELETE on the same connection. It only describes a write made just before it on that
   * connection, for example inside the same transaction. After insertMember hits an existing pair,
   * it returns 0.
   */
  public fun selectChanges(): ExecutableQuery<Long> = Query(-769986398, driver,
      "Members.sq", "selectChanges", """SELECT changes()""") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Adds a membership unless the row would violate a constraint. In that case the statement
   * silently does nothing and any existing role stays as it was.
   */
  public fun insertMember(
    user: QualifiedIDEntity,
    conversation: QualifiedIDEntity,
    role: MemberEntity.Role,
  ) {
    // OR IGNORE turns a conflict into a no-op instead of an error. For example, with (u, c, role
    // A) stored, inserting (u, c, role B) leaves role A.
    driver.execute(-1443376936, """
    |INSERT OR IGNORE INTO Member(user, conversation, role)
    |VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindString(0, MemberAdapter.userAdapter.encode(user))
      bindString(1, MemberAdapter.conversationAdapter.encode(conversation))
      bindString(2, MemberAdapter.roleAdapter.encode(role))
    }
    // Notifying "Member" re-runs every active query whose listener includes Member, even when the
    // insert was ignored.
    notifyQueries(-1443376936) { emit ->
      emit("Member")
    }
  }

  /**
   * Unlike insertMember, a second call for the same user and conversation overwrites the role.
   * With (u, c, role A) stored, passing role B leaves role B.
   */
  public fun insertOrUpdateMember(
    user: QualifiedIDEntity,
    conversation: QualifiedIDEntity,
    role: MemberEntity.Role,
  ) {
    // ON CONFLICT(user, conversation) needs a unique constraint over exactly those columns,
    // otherwise SQLite rejects the statement. excluded.role is the role from the rejected insert.
    driver.execute(1884488324, """
    |INSERT INTO Member(user, conversation, role)
    |VALUES (?, ?, ?)
    |ON CONFLICT(user, conversation) DO UPDATE SET
    |role = excluded.role
    """.trimMargin(), 3) {
      bindString(0, MemberAdapter.userAdapter.encode(user))
      bindString(1, MemberAdapter.conversationAdapter.encode(conversation))
      bindString(2, MemberAdapter.roleAdapter.encode(role))
    }
    notifyQueries(1884488324) { emit ->
      emit("Member")
    }
  }

  public fun deleteMember(conversationId: QualifiedIDEntity, userId: QualifiedIDEntity) {
    // The bind order is conversation then user, matching the placeholder order in WHERE rather
    // than the parameter names.
    driver.execute(1337464394, """DELETE FROM Member WHERE conversation = ? AND user = ?""", 2) {
      bindString(0, MemberAdapter.conversationAdapter.encode(conversationId))
      bindString(1, MemberAdapter.userAdapter.encode(userId))
    }
    notifyQueries(1337464394) { emit ->
      emit("Member")
    }
  }

  /**
   * Removes several users from one conversation in a single statement.
   */
  public fun deleteMembers(conversationId: QualifiedIDEntity, userIds: Collection<QualifiedIDEntity>) {
    // createArguments builds one placeholder per user, for example "(?, ?)" for two ids, so the
    // SQL text changes with the collection size.
    val userIdsIndexes = createArguments(count = userIds.size)
    // No fixed statement identifier is passed because the text differs per size. The argument
    // count is 1 for the conversation plus one per user; with two users that gives 3.
    driver.execute(null,
        """DELETE FROM Member WHERE conversation = ? AND user IN $userIdsIndexes""", 1 +
        userIds.size) {
      // The running index keeps bindings in placeholder order: 0 for the conversation, then 1, 2,
      // … for users in the collection's iteration order.
      var index = 0
      bindString(index++, MemberAdapter.conversationAdapter.encode(conversationId))
      userIds.forEach {
        bindString(index++, MemberAdapter.userAdapter.encode(it))
      }
    }
    notifyQueries(-1488276631) { emit ->
      emit("Member")
    }
  }

  /**
   * Clears every membership of one conversation; a conversation with no members makes this a no-op
   * that still notifies listeners.
   */
  public fun deleteMembersFromConversation(conversation: QualifiedIDEntity) {
    driver.execute(329653974, """DELETE FROM Member WHERE conversation = ?""", 1) {
      bindString(0, MemberAdapter.conversationAdapter.encode(conversation))
    }
    notifyQueries(329653974) { emit ->
      emit("Member")
    }
  }

  /**
   * Changes the role of an existing membership only. If the pair is absent, no row is created;
   * selectChanges then returns 0.
   */
  public fun updateMemberRole(
    role: MemberEntity.Role,
    user: QualifiedIDEntity,
    conversation: QualifiedIDEntity,
  ) {
    // Placeholders run role, user, conversation, which is why the parameters are declared in that
    // order.
    driver.execute(-65422466, """
    |UPDATE Member
    |SET role = ?
    |WHERE user = ? AND conversation = ?
    """.trimMargin(), 3) {
      bindString(0, MemberAdapter.roleAdapter.encode(role))
      bindString(1, MemberAdapter.userAdapter.encode(user))
      bindString(2, MemberAdapter.conversationAdapter.encode(conversation))
    }
    notifyQueries(-65422466) { emit ->
      emit("Member")
    }
  }

  /**
   * Listens on both Member and User, so a name or handle change re-emits results even though only
   * Member is filtered.
   */
  private inner class SelectMembersNamesAndHandleQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Member", "User", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Member", "User", listener = listener)
    }

    /**
     * The SQL runs only when the query is executed, and conversationId is encoded fresh on each
     * run.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(434856335, """
    |SELECT
    |    mem.user,
    |    usr.name,
    |    usr.handle
    |FROM Member AS mem
    |JOIN User AS usr ON usr.qualified_id = mem.user
    |WHERE mem.conversation = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, MemberAdapter.conversationAdapter.encode(conversationId))
    }

    override fun toString(): String = "Members.sq:selectMembersNamesAndHandle"
  }

  /**
   * Only Member is read, so only Member notifications re-run this query.
   */
  private inner class SelectAllMembersByConversationQuery<out T : Any>(
    public val conversation: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Member", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Member", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1194166483, """SELECT * FROM Member WHERE conversation = ?""", mapper,
        1) {
      bindString(0, MemberAdapter.conversationAdapter.encode(conversation))
    }

    override fun toString(): String = "Members.sq:selectAllMembersByConversation"
  }

  /**
   * Listens on Conversation and Member, so edits to a conversation's fields as well as membership
   * changes re-run it.
   */
  private inner class SelectConversationsByMemberQuery<out T : Any>(
    public val user: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", "Member", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", "Member", listener = listener)
    }

    /**
     * Returns one Conversation row per membership of the user. The mapper receives columns in
     * Conversation's own column order, which must line up with the mapper's parameter list.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1349924384, """
    |SELECT
    |    Conversation.*
    |FROM Member
    |JOIN Conversation ON Conversation.qualified_id = Member.conversation
    |WHERE Member.user = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, MemberAdapter.userAdapter.encode(user))
    }

    override fun toString(): String = "Members.sq:selectConversationsByMember"
  }

  /**
   * Selecting just the user column keeps the result at one column, decoded by
   * MemberAdapter.userAdapter.
   */
  private inner class IsUserMemberQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Member", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Member", listener = listener)
    }

    /**
     * Conversation binds to index 0 and user to index 1, following the WHERE clause order.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1565942068, """SELECT user FROM Member WHERE conversation = ? AND user = ?""", mapper,
        2) {
      bindString(0, MemberAdapter.conversationAdapter.encode(conversationId))
      bindString(1, MemberAdapter.userAdapter.encode(userId))
    }

    override fun toString(): String = "Members.sq:isUserMember"
  }

  /**
   * Reads Member joined to Conversation, so listeners cover both tables; User is not consulted.
   */
  private inner class SelectFederatedMembersWithOneOfDomainsFromGroupConversationQuery<out T : Any>(
    public val firstDomain: String,
    public val secondDomain: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Member", "Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Member", "Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1258030934, """
    |SELECT mem.* FROM Member AS mem
    |JOIN Conversation AS con ON con.qualified_id = mem.conversation
    |WHERE con.type == 'GROUP' AND (user LIKE ('%@' || ?) OR user LIKE ('%@' || ?))
    """.trimMargin(), mapper, 2) {
      bindString(0, firstDomain)
      bindString(1, secondDomain)
    }

    override fun toString(): String =
        "Members.sq:selectFederatedMembersWithOneOfDomainsFromGroupConversation"
  }

  /**
   * Adds User to the listeners because the defederated flag is read from it; a change to that flag
   * alone re-runs the query.
   */
  private inner class SelectFederatedMembersFromOneOnOneConversationsQuery<out T : Any>(
    public val domain: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Member", "Conversation", "User", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Member", "Conversation", "User", listener = listener)
    }

    /**
     * Keeps only ONE_ON_ONE conversations, user values ending in "@" plus the domain, and users
     * whose defederated column is 0. The inner JOIN on User drops members without a User row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1828037585, """
    |SELECT mem.* FROM Member AS mem
    |JOIN Conversation AS con ON con.qualified_id = mem.conversation
    |JOIN User AS usr ON usr.qualified_id = mem.user
    |WHERE con.type == 'ONE_ON_ONE' AND user LIKE ('%@' || ?) AND usr.defederated == 0
    """.trimMargin(), mapper, 1) {
      bindString(0, domain)
    }

    /**
     * The toString label names the source file and query, which helps when this query appears in
     * logs.
     */
    override fun toString(): String =
        "Members.sq:selectFederatedMembersFromOneOnOneConversations"
  }
}
