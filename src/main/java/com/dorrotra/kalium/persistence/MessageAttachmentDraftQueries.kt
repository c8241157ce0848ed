/*
 * Wraps SQL over the MessageAttachmentDraft table: two observable reads (by attachment id or by
 * conversation), an upsert, a status update, two deletes and a read of SQLite's changes() count.
 * Reads build Query objects whose cursor lambdas turn each row into caller-chosen values, and
 * listeners register on the table name. Each write runs its statement through the driver, then
 * notifies listeners on that same table name, so any write makes every live getDraft and getDrafts
 * query run again. The conversation id is always encoded and decoded by the injected adapter, so
 * stored values and lookups must use the same encoding.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/**
 * The adapter converts conversation ids to text and asset width and height between Int and the
 * stored Long, both when binding and when reading.
 */
public class MessageAttachmentDraftQueries(
  driver: SqlDriver,
  private val MessageAttachmentDraftAdapter: MessageAttachmentDraft.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position from SELECT *, so this order must match the table's column order.
   * Columns 0 to 8 are non-null, and the !! throws if one is NULL. Width and height are nullable
   * Longs decoded to Int through the adapter, and the duration is passed through as it is.
   */
  public fun <T : Any> getDraft(attachment_id: String, mapper: (
    attachment_id: String,
    version_id: String,
    conversation_id: QualifiedIDEntity,
    mime_type: String,
    file_name: String,
    file_size: Long,
    data_path: String,
    node_path: String,
    upload_status: String,
    asset_width: Int?,
    asset_height: Int?,
    asset_duration_ms: Long?,
  ) -> T): Query<T> = GetDraftQuery(attachment_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      MessageAttachmentDraftAdapter.conversation_idAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)?.let { MessageAttachmentDraftAdapter.asset_widthAdapter.decode(it) },
      cursor.getLong(10)?.let { MessageAttachmentDraftAdapter.asset_heightAdapter.decode(it) },
      cursor.getLong(11)
    )
  }

  /**
   * Builds a MessageAttachmentDraft from the twelve mapped values, in constructor order.
   */
  public fun getDraft(attachment_id: String): Query<MessageAttachmentDraft> = getDraft(attachment_id) { attachment_id_, version_id, conversation_id, mime_type, file_name, file_size, data_path, node_path, upload_status, asset_width, asset_height, asset_duration_ms ->
    MessageAttachmentDraft(
      attachment_id_,
      version_id,
      conversation_id,
      mime_type,
      file_name,
      file_size,
      data_path,
      node_path,
      upload_status,
      asset_width,
      asset_height,
      asset_duration_ms
    )
  }

  /**
   * Same row mapping as getDraft, but it can yield many rows: one per draft whose stored
   * conversation id equals the encoded argument.
   */
  public fun <T : Any> getDrafts(conversation_id: QualifiedIDEntity, mapper: (
    attachment_id: String,
    version_id: String,
    conversation_id: QualifiedIDEntity,
    mime_type: String,
    file_name: String,
    file_size: Long,
    data_path: String,
    node_path: String,
    upload_status: String,
    asset_width: Int?,
    asset_height: Int?,
    asset_duration_ms: Long?,
  ) -> T): Query<T> = GetDraftsQuery(conversation_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      MessageAttachmentDraftAdapter.conversation_idAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)?.let { MessageAttachmentDraftAdapter.asset_widthAdapter.decode(it) },
      cursor.getLong(10)?.let { MessageAttachmentDraftAdapter.asset_heightAdapter.decode(it) },
      cursor.getLong(11)
    )
  }

  public fun getDrafts(conversation_id: QualifiedIDEntity): Query<MessageAttachmentDraft> =
      getDrafts(conversation_id) { attachment_id, version_id, conversation_id_, mime_type, file_name, file_size, data_path, node_path, upload_status, asset_width, asset_height, asset_duration_ms ->
    MessageAttachmentDraft(
      attachment_id,
      version_id,
      conversation_id_,
      mime_type,
      file_name,
      file_size,
      data_path,
      node_path,
      upload_status,
      asset_width,
      asset_height,
      asset_duration_ms
    )
  }

  /**
   * changes() reports the rows touched by the most recent INSERT, UPDATE or DELETE on the same
   * connection, so it is only meaningful right after a write on that connection, for example
   * inside one transaction. It registers no listener, so nothing re-runs it.
   */
  public fun selectChanges(): ExecutableQuery<Long> = Query(1_667_306_816, driver, "MessageAttachmentDraft.sq", "selectChanges", "SELECT changes()", { cursor ->
    cursor.getLong(0)!!
  })

  /**
   * The parameter order differs from the column order in the SQL, so callers must pass named or
   * carefully ordered arguments.
   */
  public fun upsertDraft(
    attachment_id: String,
    version_id: String,
    conversation_id: QualifiedIDEntity,
    mime_type: String,
    file_name: String,
    file_size: Long,
    asset_width: Int?,
    asset_height: Int?,
    asset_duration_ms: Long?,
    data_path: String,
    node_path: String,
    upload_status: String,
  ) {
    // On a duplicate attachment_id, only the listed columns are overwritten. mime_type,
    // asset_width, asset_height and asset_duration_ms keep their stored values. Example: a draft
    // stored with width 640 and then upserted with width 1280 still holds 640.
    driver.execute(-1_355_912_437, """
        |INSERT INTO MessageAttachmentDraft(
        |    attachment_id,
        |    version_id,
        |    conversation_id,
        |    mime_type,
        |    file_name,
        |    file_size,
        |    asset_width,
        |    asset_height,
        |    asset_duration_ms,
        |    data_path,
        |    node_path,
        |    upload_status
        |) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)
        |ON CONFLICT(attachment_id) DO UPDATE SET
        |    version_id = excluded.version_id,
        |    conversation_id = excluded.conversation_id,
        |    file_name = excluded.file_name,
        |    file_size = excluded.file_size,
        |    data_path = excluded.data_path,
        |    node_path = excluded.node_path,
        |    upload_status = excluded.upload_status
        """.trimMargin(), 12) {
          // Bind indices are zero-based and follow the placeholder order of the column list, not
          // the parameter order.
          bindString(0, attachment_id)
          bindString(1, version_id)
          bindString(2, MessageAttachmentDraftAdapter.conversation_idAdapter.encode(conversation_id))
          bindString(3, mime_type)
          bindString(4, file_name)
          bindLong(5, file_size)
          // A null width skips the adapter and binds SQL NULL.
          bindLong(6, asset_width?.let { MessageAttachmentDraftAdapter.asset_widthAdapter.encode(it) })
          bindLong(7, asset_height?.let { MessageAttachmentDraftAdapter.asset_heightAdapter.encode(it) })
          bindLong(8, asset_duration_ms)
          bindString(9, data_path)
          bindString(10, node_path)
          bindString(11, upload_status)
        }
    // Emitting the table name wakes every listener registered on MessageAttachmentDraft, including
    // queries for other attachments and conversations.
    notifyQueries(-1_355_912_437, { emit ->
      emit("MessageAttachmentDraft")
    })
  }

  /**
   * If no row has this attachment_id, nothing changes, but listeners are still notified.
   */
  public fun updateUploadStatus(upload_status: String, attachment_id: String) {
    driver.execute(-678_260_413, """UPDATE MessageAttachmentDraft SET upload_status = ? WHERE attachment_id = ?""", 2) {
          bindString(0, upload_status)
          bindString(1, attachment_id)
        }
    notifyQueries(-678_260_413, { emit ->
      emit("MessageAttachmentDraft")
    })
  }

  public fun deleteDraft(attachment_id: String) {
    // Deleting a missing id is a no-op; selectChanges would then return 0.
    driver.execute(-1_892_979_697, """DELETE FROM MessageAttachmentDraft WHERE attachment_id = ?""", 1) {
          bindString(0, attachment_id)
        }
    notifyQueries(-1_892_979_697, { emit ->
      emit("MessageAttachmentDraft")
    })
  }

  public fun deleteDraftsForConversation(conversation_id: QualifiedIDEntity) {
    // Matches only when the adapter's encoding of the argument is identical to the text stored by
    // upsertDraft.
    driver.execute(2_126_096_648, """DELETE FROM MessageAttachmentDraft WHERE conversation_id = ?""", 1) {
          bindString(0, MessageAttachmentDraftAdapter.conversation_idAdapter.encode(conversation_id))
        }
    notifyQueries(2_126_096_648, { emit ->
      emit("MessageAttachmentDraft")
    })
  }

  /**
   * Holds the attachment id and binds it anew each time the query executes, so re-runs after
   * notifications read current data.
   */
  private inner class GetDraftQuery<out T : Any>(
    public val attachment_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("MessageAttachmentDraft", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MessageAttachmentDraft", listener = listener)
    }

    /**
     * SELECT * relies on the table's column order matching the indices read in getDraft's cursor
     * lambda.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(673_722_674, """SELECT * FROM MessageAttachmentDraft WHERE attachment_id = ?""", mapper, 1) {
      bindString(0, attachment_id)
    }

    override fun toString(): String = "MessageAttachmentDraft.sq:getDraft"
  }

  /**
   * Same behaviour as GetDraftQuery, keyed by conversation id instead of attachment id.
   */
  private inner class GetDraftsQuery<out T : Any>(
    public val conversation_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("MessageAttachmentDraft", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("MessageAttachmentDraft", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-589_433_471, """SELECT * FROM MessageAttachmentDraft WHERE conversation_id = ?""", mapper, 1) {
      // The conversation id is encoded again on every execution rather than cached.
      bindString(0, MessageAttachmentDraftAdapter.conversation_idAdapter.encode(conversation_id))
    }

    override fun toString(): String = "MessageAttachmentDraft.sq:getDrafts"
  }
}
