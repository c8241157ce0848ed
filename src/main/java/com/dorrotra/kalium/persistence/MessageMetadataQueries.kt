/*
 * Looks up who sent one message, given its conversation and message ID. originalSenderId wraps the
 * SELECT in a query object. Its listeners watch the Message table so that subscribers run the
 * query again after that table changes.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

class MessageMetadataQueries(
        driver: SqlDriver,
        private val MessageAdapter: Message.Adapter,
) : TransacterImpl(driver) {
  /**
   * The mapper reads column 0, asserts that it is non-null, and decodes it with the sender
   * adapter.
   */
  public fun originalSenderId(conversationId: QualifiedIDEntity, messageId: String): Query<QualifiedIDEntity> = OriginalSenderIdQuery(conversationId, messageId) { cursor ->
    MessageAdapter.sender_user_idAdapter.decode(cursor.getString(0)!!)
  }

  private inner class OriginalSenderIdQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    public val messageId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Message", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Message", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1352041347, """SELECT sender_user_id FROM Message WHERE conversation_id = ? AND id = ?""", mapper, 2) {
      // conversationId is encoded with the Message adapter, so it is compared in the
      // conversation_id column's stored string form. messageId is bound unchanged.
      bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
      bindString(1, messageId)
    }

    override fun toString(): String = "MessageMetadata.sq:originalSenderId"
  }
}
