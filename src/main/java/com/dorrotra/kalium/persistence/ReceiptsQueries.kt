/*
 * Reads and writes message receipts through a SQLDelight driver. The generic select builds a query
 * object that binds the message id, the encoded conversation id and the encoded receipt type
 * against ReceiptDetails. Each cursor row is decoded column by column through the Receipt and User
 * adapters before reaching the caller's mapper. Insertion writes a row only when its message
 * exists, then notifies Receipt listeners, which the select's listeners watch along with User.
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
import com.dorrotra.kalium.persistence.dao.receipt.ReceiptTypeEntity

class ReceiptsQueries(
  driver: SqlDriver,
  private val ReceiptAdapter: Receipt.Adapter,
  private val UserAdapter: User.Adapter
) : TransacterImpl(driver) {
  /**
   * Cursor indices 0 to 12 follow the mapper's parameter order; a column read with !! throws on
   * null, while name, handle and preview asset (5 to 7) may be null.
   */
  public fun <T : Any> selectReceiptsByConversationIdAndMessageId(
    messageId: String,
    conversationId: QualifiedIDEntity,
    type: ReceiptTypeEntity,
    mapper: (
      type: ReceiptTypeEntity,
      date: String,
      full_message_id: String,
      full_conversation_id: QualifiedIDEntity,
      user_id: QualifiedIDEntity,
      name: String?,
      handle: String?,
      preview_asset_id: QualifiedIDEntity?,
      user_type: UserTypeEntity,
      is_on_team: Boolean,
      connection_status: ConnectionEntity.State,
      availability_status: UserAvailabilityStatusEntity,
      accent_id: Int,
    ) -> T
  ): Query<T> = SelectReceiptsByConversationIdAndMessageIdQuery(messageId, conversationId, type) {
      cursor ->
    mapper(
      ReceiptAdapter.typeAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      ReceiptAdapter.conversation_idAdapter.decode(cursor.getString(3)!!),
      UserAdapter.qualified_idAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      UserAdapter.user_typeAdapter.decode(cursor.getString(8)!!),
      cursor.getBoolean(9)!!,
      UserAdapter.connection_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(11)!!),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(12)!!)
    )
  }

  /**
   * Passing the ReceiptDetails constructor as the mapper turns each row into one ReceiptDetails in
   * the same field order.
   */
  public fun selectReceiptsByConversationIdAndMessageId(
    messageId: String,
    conversationId: QualifiedIDEntity,
    type: ReceiptTypeEntity
  ): Query<ReceiptDetails> =
      selectReceiptsByConversationIdAndMessageId(messageId, conversationId, type, ::ReceiptDetails)

  /**
   * Arguments bind positionally as message id, conversation id, user id, type and date, already
   * encoded as text.
   */
  public fun insertReceipt(
    value: String,
    value_: String,
    value__: String,
    value___: String,
    value____: String
  ) {
    // If no Message matches both ids, the EXISTS filter yields zero rows; INSERT OR IGNORE skips
    // constraint conflicts; either way nothing is written and no error is raised.
    driver.execute(-208511148,
        """WITH insertion(message_id, conversation_id, user_id, type, date) AS(
    |    VALUES (CAST(? AS TEXT), CAST(? AS TEXT), CAST(? AS TEXT), CAST(? AS TEXT), CAST(? AS TEXT))
    |)
    |INSERT OR IGNORE INTO Receipt(message_id, conversation_id, user_id, type, date)
    |SELECT
    |    insertion.message_id,
    |    insertion.conversation_id,
    |    insertion.user_id,
    |    insertion.type,
    |    insertion.date
    |FROM insertion
    |WHERE EXISTS (
    |    SELECT 1 FROM Message
    |    WHERE
    |        Message.conversation_id = insertion.conversation_id AND
    |        Message.id = insertion.message_id
    |)""".trimMargin(), 5) {
          bindString(0, value)
          bindString(1, value_)
          bindString(2, value__)
          bindString(3, value___)
          bindString(4, value____)
        }
    // This runs even when nothing was inserted, so Receipt listeners re-query after every call.
    notifyQueries(-208511148, { emit -> emit("Receipt") })
  }

  private inner class SelectReceiptsByConversationIdAndMessageIdQuery<out T : Any>(
    public val messageId: String,
    public val conversationId: QualifiedIDEntity,
    public val type: ReceiptTypeEntity,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      // The listener fires on changes to either table, since the result joins user fields.
      driver.addListener("Receipt", "User", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Receipt", "User", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1381190334,
        """SELECT *
    |FROM ReceiptDetails
    |    WHERE messageId = ?
	|	AND conversationId = ?
	|	AND type = ?""".trimMargin(), mapper, 3) {
          bindString(0, messageId)
          // The same adapters that decode these columns encode the arguments, so the comparison
          // matches the stored text.
          bindString(1, ReceiptAdapter.conversation_idAdapter.encode(conversationId))
          bindString(2, ReceiptAdapter.typeAdapter.encode(type))
        }

    override fun toString(): String = "Receipts.sq:selectReceiptsByConversationIdAndMessageId"
  }
}
