/*
 * Stores and reads per-message asset transfer status rows in the MessageAssetTransferStatus table
 * through a SQLDelight driver. Each write runs its SQL directly and then notifies listeners
 * registered under the table name. Both select query classes register under that name, so any live
 * select built here re-runs after a write. The selects return Query objects that bind their
 * parameters each time they execute. They use the adapter to encode the conversation id and to
 * decode the stored columns. Writes and lookups encode conversation_id with the same adapter, so a
 * row is found only while that encoding stays the same.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.asset.AssetTransferStatusEntity

public class MessageAssetTransferStatusQueries(
  driver: SqlDriver,
  private val MessageAssetTransferStatusAdapter: MessageAssetTransferStatus.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0, 1 and 2, matching the message_id, conversation_id and
   * transfer_status order that the SELECT * in SelectConversationAssetStatusQuery is expected to
   * return. The non-null assertions throw if any of these columns holds NULL.
   */
  public fun <T : Any> selectConversationAssetStatus(conversationId: QualifiedIDEntity,
      mapper: (
    message_id: String,
    conversation_id: QualifiedIDEntity,
    transfer_status: AssetTransferStatusEntity,
  ) -> T,
  ): Query<T> = SelectConversationAssetStatusQuery(conversationId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      MessageAssetTransferStatusAdapter.conversation_idAdapter.decode(cursor.getString(1)!!),
      MessageAssetTransferStatusAdapter.transfer_statusAdapter.decode(cursor.getString(2)!!)
    )
  }

  /**
   * Builds a MessageAssetTransferStatus row object directly from the three decoded columns.
   */
  public fun selectConversationAssetStatus(conversationId: QualifiedIDEntity):
      Query<MessageAssetTransferStatus> = selectConversationAssetStatus(conversationId) { message_id, conversation_id_, transfer_status ->
    MessageAssetTransferStatus(
      message_id,
      conversation_id_,
      transfer_status
    )
  }

  /**
   * The upsert's ON CONFLICT target needs a unique constraint on (message_id, conversation_id), so
   * this query yields at most one status.
   */
  public fun selectMessageAssetStatus(conversationId: QualifiedIDEntity, messageId: String):
      Query<AssetTransferStatusEntity> = SelectMessageAssetStatusQuery(conversationId,
      messageId) { cursor ->
    MessageAssetTransferStatusAdapter.transfer_statusAdapter.decode(cursor.getString(0)!!)
  }

  public fun deleteAssetStatus(message_id: String, conversation_id: QualifiedIDEntity): Unit {
    // Both ids are bound as text, and the conversation id goes through the adapter so that it
    // matches the form the upsert stored.
    driver.execute(-1737665727, """DELETE FROM MessageAssetTransferStatus WHERE message_id = ? AND conversation_id = ?""", 2) {
          bindString(0, message_id)
          bindString(1, MessageAssetTransferStatusAdapter.conversation_idAdapter.encode(conversation_id))
        }
    // Listeners are notified even when the DELETE matched no row.
    notifyQueries(-1737665727) { emit ->
          emit("MessageAssetTransferStatus")
        }
  }

  public fun upsertMessageAssetStatus(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    transfer_status: AssetTransferStatusEntity,
  ): Unit {
    // On a repeated (message_id, conversation_id) pair, only transfer_status is replaced. For
    // example, upserting (m1, c1, A) and then (m1, c1, B) leaves one row holding B.
    driver.execute(67012064, """
          |INSERT INTO MessageAssetTransferStatus(message_id, conversation_id, transfer_status)
          |VALUES( ?, ?, ?)
          |ON CONFLICT(message_id, conversation_id) DO UPDATE SET
          |transfer_status = excluded.transfer_status
          """.trimMargin(), 3) {
          bindString(0, message_id)
          bindString(1, MessageAssetTransferStatusAdapter.conversation_idAdapter.encode(conversation_id))
          bindString(2, MessageAssetTransferStatusAdapter.transfer_statusAdapter.encode(transfer_status))
        }
    notifyQueries(67012064) { emit ->
          emit("MessageAssetTransferStatus")
        }
  }

  /**
   * Removes every row in either in-progress status and leaves rows in all other statuses
   * untouched. It takes no parameters, so the bind count is 0.
   */
  public fun resetAssetTransferStatus(): Unit {
    // The literals are compared with the text stored by transfer_statusAdapter, so rows match only
    // when the adapter encodes these statuses under exactly these names.
    driver.execute(880949972, """
          DELETE FROM MessageAssetTransferStatus
          WHERE transfer_status = 'UPLOAD_IN_PROGRESS' OR transfer_status = "DOWNLOAD_IN_PROGRESS"
          """.trimIndent(), 0)
    notifyQueries(880949972) { emit ->
          emit("MessageAssetTransferStatus")
        }
  }

  /**
   * Inner class, so it can reach the outer driver and adapter when it executes.
   */
  private inner class SelectConversationAssetStatusQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("MessageAssetTransferStatus", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MessageAssetTransferStatus", listener = listener)
    }

    /**
     * The captured conversationId is encoded again on every execute, including re-runs triggered
     * by notifyQueries.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1996587571, """
    |SELECT * FROM MessageAssetTransferStatus
    |WHERE conversation_id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, MessageAssetTransferStatusAdapter.conversation_idAdapter.encode(conversationId))
    }

    override fun toString(): String = "MessageAssetTransferStatus.sq:selectConversationAssetStatus"
  }

  /**
   * Captures both keys so that re-running after a table change looks up the same message.
   */
  private inner class SelectMessageAssetStatusQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val messageId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("MessageAssetTransferStatus", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MessageAssetTransferStatus", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1682560915, """
    |SELECT transfer_status FROM MessageAssetTransferStatus
    |WHERE conversation_id = ? AND message_id = ?
    """.trimMargin(), mapper, 2) {
      // Parameter order follows the WHERE clause: conversation id first, then message id.
      bindString(0, MessageAssetTransferStatusAdapter.conversation_idAdapter.encode(conversationId))
      bindString(1, messageId)
    }

    override fun toString(): String = "MessageAssetTransferStatus.sq:selectMessageAssetStatus"
  }
}
