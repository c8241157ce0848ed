/*
 * Reads and writes rows of the Reaction table through a SqlDriver, turning QualifiedIDEntity keys
 * into stored strings and back with the adapters passed to the constructor. Each read method wraps
 * a parameterised SELECT in a private Query subclass. That subclass runs the SELECT on demand,
 * maps each cursor row through a caller-supplied lambda, and registers listeners on the tables it
 * reads. Each write method runs one statement and then calls notifyQueries with table names, which
 * re-runs the listening queries. A Query only learns of a change when a write emits a table name
 * it listens on, so emitted names and listened names have to stay in step.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity

/**
 * The Message adapter is used only by the existence check, the Reaction adapter for every reaction
 * id, and the User adapter to decode user columns of the reactions view; the driver used
 * throughout comes from TransacterImpl.
 */
public class ReactionsQueries(
  driver: SqlDriver,
  private val MessageAdapter: Message.Adapter,
  private val ReactionAdapter: Reaction.Adapter,
  private val UserAdapter: com.dorrotra.kalium.persistence.User.Adapter,
) : TransacterImpl(driver) {
  /**
   * Yields 1 for each Message row matching both keys, so a missing message gives an empty result
   * rather than 0; the !! holds because the selected column is the literal 1.
   */
  public fun doesMessageExist(message_id: String, conversation_id: QualifiedIDEntity):
      Query<Long> = DoesMessageExistQuery(message_id, conversation_id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Columns are read by position from SELECT *, so indexes 0 to 4 must follow the Reaction table's
   * column order; both id columns are decoded with the same adapters that encode them on insert.
   */
  public fun <T : Any> selectByMessageIdAndConversationIdAndSenderId(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    sender_id: QualifiedIDEntity,
    mapper: (
      message_id: String,
      conversation_id: QualifiedIDEntity,
      sender_id: QualifiedIDEntity,
      emoji: String,
      date: String,
    ) -> T,
  ): Query<T> = SelectByMessageIdAndConversationIdAndSenderIdQuery(message_id,
      conversation_id, sender_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      ReactionAdapter.conversation_idAdapter.decode(cursor.getString(1)!!),
      ReactionAdapter.sender_idAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * The trailing underscores keep the lambda parameters from shadowing this method's own
   * arguments.
   */
  public fun selectByMessageIdAndConversationIdAndSenderId(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    sender_id: QualifiedIDEntity,
  ): Query<Reaction> = selectByMessageIdAndConversationIdAndSenderId(message_id,
      conversation_id, sender_id) { message_id_, conversation_id_, sender_id_, emoji, date ->
    Reaction(
      message_id_,
      conversation_id_,
      sender_id_,
      emoji,
      date
    )
  }

  /**
   * Reads twelve view columns by position. name, handle and previewAssetId may be null; the asset
   * id is decoded only when present. accentId is read as Long and narrowed with toInt, so 7 stays
   * 7, while a value outside the Int range keeps only its low 32 bits.
   */
  public fun <T : Any> selectMessageReactionsByConversationIdAndMessageId(
    messageId: String,
    conversationId: QualifiedIDEntity,
    mapper: (
      messageId: String,
      emoji: String,
      conversationId: QualifiedIDEntity,
      userId: QualifiedIDEntity,
      name: String?,
      handle: String?,
      previewAssetId: QualifiedIDEntity?,
      userType: UserTypeEntity,
      deleted: Boolean,
      connectionStatus: ConnectionEntity.State,
      userAvailabilityStatus: UserAvailabilityStatusEntity,
      accentId: Int,
    ) -> T,
  ): Query<T> = SelectMessageReactionsByConversationIdAndMessageIdQuery(messageId,
      conversationId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      ReactionAdapter.conversation_idAdapter.decode(cursor.getString(2)!!),
      ReactionAdapter.sender_idAdapter.decode(cursor.getString(3)!!),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6)?.let { string ->
        UserAdapter.preview_asset_idAdapter.decode(string)
      },
      UserAdapter.user_typeAdapter.decode(cursor.getString(7)!!),
      cursor.getBoolean(8)!!,
      UserAdapter.connection_statusAdapter.decode(cursor.getString(9)!!),
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      cursor.getLong(11)!!.toInt()
    )
  }

  /**
   * Builds MessageDetailsReactions with its fields in the same order the mapper receives the
   * view's columns.
   */
  public fun selectMessageReactionsByConversationIdAndMessageId(messageId: String,
      conversationId: QualifiedIDEntity): Query<MessageDetailsReactions> =
      selectMessageReactionsByConversationIdAndMessageId(messageId, conversationId) {
      messageId_, emoji, conversationId_, userId, name, handle, previewAssetId, userType, deleted,
          connectionStatus, userAvailabilityStatus, accentId ->
    MessageDetailsReactions(
      messageId_,
      emoji,
      conversationId_,
      userId,
      name,
      handle,
      previewAssetId,
      userType,
      deleted,
      connectionStatus,
      userAvailabilityStatus,
      accentId
    )
  }

  /**
   * Removes every emoji one sender left on one message; this method emits only Reaction, while
   * deleteReaction and insertReaction also emit Message.
   */
  public fun deleteAllReactionsOnMessageFromUser(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    sender_id: QualifiedIDEntity,
  ) {
    // Bind indexes start at 0 and follow the order of the ? placeholders; ids are bound in encoded
    // form so they compare equal to what insertReaction stored.
    driver.execute(954955379,
        """DELETE FROM Reaction WHERE message_id = ? AND conversation_id = ? AND sender_id = ?""", 3) {
      bindString(0, message_id)
      bindString(1, ReactionAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, ReactionAdapter.sender_idAdapter.encode(sender_id))
    }
    // The integer matches the one given to execute; emitting Reaction re-runs any live query
    // listening on that table.
    notifyQueries(954955379) { emit ->
      emit("Reaction")
    }
  }

  /**
   * Removes at most the rows matching sender, message and emoji; when nothing matches, listeners
   * are still notified because the result of execute is not checked.
   */
  public fun deleteReaction(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    sender_id: QualifiedIDEntity,
    emoji: String,
  ) {
    driver.execute(-1747826070,
        """DELETE FROM Reaction WHERE message_id = ? AND conversation_id = ? AND sender_id = ? AND emoji = ?""", 4) {
      bindString(0, message_id)
      bindString(1, ReactionAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, ReactionAdapter.sender_idAdapter.encode(sender_id))
      bindString(3, emoji)
    }
    notifyQueries(-1747826070) { emit ->
      emit("Reaction")
      emit("Message")
    }
  }

  /**
   * INSERT OR REPLACE deletes any existing row that clashes on a unique or primary key and writes
   * the new one, so repeating an insert replaces the stored date instead of raising a constraint
   * error.
   */
  public fun insertReaction(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    sender_id: QualifiedIDEntity,
    emoji: String,
    date: String,
  ) {
    // trimMargin strips everything up to and including each leading | before the SQL reaches the
    // driver.
    driver.execute(1628281208, """
        |INSERT OR REPLACE INTO Reaction(message_id, conversation_id, sender_id, emoji, date)
        |VALUES(?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
      bindString(0, message_id)
      bindString(1, ReactionAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, ReactionAdapter.sender_idAdapter.encode(sender_id))
      bindString(3, emoji)
      bindString(4, date)
    }
    notifyQueries(1628281208) { emit ->
      emit("Reaction")
      emit("Message")
    }
  }

  /**
   * Matches on message and conversation only, so reactions from every sender on that message are
   * removed.
   */
  public fun deleteAllReactionsForMessage(message_id: String, conversation_id: QualifiedIDEntity) {
    driver.execute(-1991623384,
        """DELETE FROM Reaction WHERE message_id = ? AND conversation_id = ?""", 2) {
      bindString(0, message_id)
      bindString(1, ReactionAdapter.conversation_idAdapter.encode(conversation_id))
    }
    notifyQueries(-1991623384) { emit ->
      emit("Reaction")
    }
  }

  /**
   * Listens on Message rather than Reaction because it reads only the Message table; the bound
   * keys are fixed when the query object is built.
   */
  private inner class DoesMessageExistQuery<out T : Any>(
    public val message_id: String,
    public val conversation_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Message", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Message", listener = listener)
    }

    /**
     * Runs again on every execution, so the result reflects the table at that moment;
     * conversation_id is encoded with the Message adapter because the column belongs to Message.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1917045823, """SELECT 1 FROM Message WHERE id = ? AND conversation_id = ?""",
        mapper, 2) {
      bindString(0, message_id)
      bindString(1, MessageAdapter.conversation_idAdapter.encode(conversation_id))
    }

    override fun toString(): String = "Reactions.sq:doesMessageExist"
  }

  private inner class SelectByMessageIdAndConversationIdAndSenderIdQuery<out T : Any>(
    public val message_id: String,
    public val conversation_id: QualifiedIDEntity,
    public val sender_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Reaction", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Reaction", listener = listener)
    }

    /**
     * Binds the fields captured at construction, so a re-run after a notification repeats exactly
     * the same lookup.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-870207253,
        """SELECT * FROM Reaction WHERE message_id = ? AND conversation_id = ? AND sender_id = ?""",
        mapper, 3) {
      bindString(0, message_id)
      bindString(1, ReactionAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(2, ReactionAdapter.sender_idAdapter.encode(sender_id))
    }

    override fun toString(): String =
        "Reactions.sq:selectByMessageIdAndConversationIdAndSenderId"
  }

  /**
   * Reads the MessageDetailsReactions view, which carries reaction and user columns, so it listens
   * on both Reaction and User and re-runs when either table is notified.
   */
  private inner class
      SelectMessageReactionsByConversationIdAndMessageIdQuery<out T : Any>(
    public val messageId: String,
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Reaction", "User", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Reaction", "User", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1366020203, """
    |SELECT *
    |FROM MessageDetailsReactions
    |WHERE
    |	messageId = ?
    |	AND conversationId = ?
    """.trimMargin(), mapper, 2) {
      bindString(0, messageId)
      // Encoded with the Reaction adapter, so the view's conversationId column must hold the same
      // string form as Reaction.conversation_id for rows to match.
      bindString(1, ReactionAdapter.conversation_idAdapter.encode(conversationId))
    }

    override fun toString(): String =
        "Reactions.sq:selectMessageReactionsByConversationIdAndMessageId"
  }
}
