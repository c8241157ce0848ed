/*
 * Reads and writes rows of the MessageAttachments table through one SqlDriver, converting between
 * database columns and Kotlin values with the adapters in MessageAttachmentsAdapter. Each read
 * takes a positional mapper, and an overload of it builds MessageAttachments or GetAssetPath
 * objects from that mapper's arguments. Reads that take arguments use private Query subclasses,
 * which bind those arguments on every execution and register listeners under the table name
 * "MessageAttachments". Every write calls notifyQueries with that same table name afterwards, so
 * live Query objects from the read methods are told to re-run.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/**
 * conversation_id is stored as a string produced by conversation_idAdapter, and asset_width and
 * asset_height are stored as Long and turned into Int by their adapters, so every read and write
 * here goes through the same adapter instance.
 */
public class MessageAttachmentsQueries(
  driver: SqlDriver,
  private val MessageAttachmentsAdapter: MessageAttachments.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 15 from SELECT *, so the table's column order must match
   * these indices; columns read with !! throw if the row holds NULL there, while the others pass
   * null through to the mapper.
   */
  public fun <T : Any> getAttachment(asset_id: String, mapper: (
    asset_id: String,
    asset_version_id: String,
    message_id: String,
    conversation_id: QualifiedIDEntity,
    cell_asset: Boolean,
    content_url: String?,
    content_hash: String?,
    asset_path: String?,
    asset_mime_type: String,
    asset_size: Long?,
    preview_url: String?,
    local_path: String?,
    asset_width: Int?,
    asset_height: Int?,
    asset_duration_ms: Long?,
    asset_transfer_status: String,
  ) -> T): Query<T> = GetAttachmentQuery(asset_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      MessageAttachmentsAdapter.conversation_idAdapter.decode(cursor.getString(3)!!),
      cursor.getBoolean(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)!!,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getLong(12)?.let { MessageAttachmentsAdapter.asset_widthAdapter.decode(it) },
      cursor.getLong(13)?.let { MessageAttachmentsAdapter.asset_heightAdapter.decode(it) },
      cursor.getLong(14),
      cursor.getString(15)!!
    )
  }

  /**
   * The lambda parameter is named asset_id_ so it does not shadow the asset_id argument of this
   * overload.
   */
  public fun getAttachment(asset_id: String): Query<MessageAttachments> = getAttachment(asset_id) {
      asset_id_, asset_version_id, message_id, conversation_id, cell_asset, content_url, content_hash,
      asset_path, asset_mime_type, asset_size, preview_url, local_path, asset_width, asset_height,
      asset_duration_ms, asset_transfer_status ->
    MessageAttachments(
      asset_id_,
      asset_version_id,
      message_id,
      conversation_id,
      cell_asset,
      content_url,
      content_hash,
      asset_path,
      asset_mime_type,
      asset_size,
      preview_url,
      local_path,
      asset_width,
      asset_height,
      asset_duration_ms,
      asset_transfer_status
    )
  }

  /**
   * Only one column is selected, so the mapper reads index 0; a row whose asset_path is NULL
   * reaches the mapper as null.
   */
  public fun <T : Any> getAssetPath(asset_id: String, mapper: (asset_path: String?) -> T): Query<T>
      = GetAssetPathQuery(asset_id) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  public fun getAssetPath(asset_id: String): Query<GetAssetPath> = getAssetPath(asset_id) { asset_path
      ->
    GetAssetPath(
      asset_path
    )
  }

  /**
   * Rows are matched on both message_id and conversation_id, and conversation_id is compared in
   * its adapter-encoded string form, so a match depends on the adapter encoding an equal value to
   * the same string it stored at insert time.
   */
  public fun <T : Any> getAttachments(
    message_id: String,
    conversation_id: QualifiedIDEntity,
    mapper: (
      asset_id: String,
      asset_version_id: String,
      message_id: String,
      conversation_id: QualifiedIDEntity,
      cell_asset: Boolean,
      content_url: String?,
      content_hash: String?,
      asset_path: String?,
      asset_mime_type: String,
      asset_size: Long?,
      preview_url: String?,
      local_path: String?,
      asset_width: Int?,
      asset_height: Int?,
      asset_duration_ms: Long?,
      asset_transfer_status: String,
    ) -> T,
  ): Query<T> = GetAttachmentsQuery(message_id, conversation_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      MessageAttachmentsAdapter.conversation_idAdapter.decode(cursor.getString(3)!!),
      cursor.getBoolean(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)!!,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getLong(12)?.let { MessageAttachmentsAdapter.asset_widthAdapter.decode(it) },
      cursor.getLong(13)?.let { MessageAttachmentsAdapter.asset_heightAdapter.decode(it) },
      cursor.getLong(14),
      cursor.getString(15)!!
    )
  }

  /**
   * message_id_ and conversation_id_ carry a trailing underscore to avoid shadowing this
   * overload's parameters.
   */
  public fun getAttachments(message_id: String, conversation_id: QualifiedIDEntity):
      Query<MessageAttachments> = getAttachments(message_id, conversation_id) { asset_id,
      asset_version_id, message_id_, conversation_id_, cell_asset, content_url, content_hash,
      asset_path, asset_mime_type, asset_size, preview_url, local_path, asset_width, asset_height,
      asset_duration_ms, asset_transfer_status ->
    MessageAttachments(
      asset_id,
      asset_version_id,
      message_id_,
      conversation_id_,
      cell_asset,
      content_url,
      content_hash,
      asset_path,
      asset_mime_type,
      asset_size,
      preview_url,
      local_path,
      asset_width,
      asset_height,
      asset_duration_ms,
      asset_transfer_status
    )
  }

  /**
   * Takes no arguments, so the library's plain Query is used with the table name list in place of
   * a custom subclass; the number is the query's identifier.
   */
  public fun <T : Any> getAllAttachments(mapper: (
    asset_id: String,
    asset_version_id: String,
    message_id: String,
    conversation_id: QualifiedIDEntity,
    cell_asset: Boolean,
    content_url: String?,
    content_hash: String?,
    asset_path: String?,
    asset_mime_type: String,
    asset_size: Long?,
    preview_url: String?,
    local_path: String?,
    asset_width: Int?,
    asset_height: Int?,
    asset_duration_ms: Long?,
    asset_transfer_status: String,
  ) -> T): Query<T> = Query(-321274068, arrayOf("MessageAttachments"), driver,
      "MessageAttachments.sq", "getAllAttachments", "SELECT * FROM MessageAttachments") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      MessageAttachmentsAdapter.conversation_idAdapter.decode(cursor.getString(3)!!),
      cursor.getBoolean(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)!!,
      cursor.getLong(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getLong(12)?.let { MessageAttachmentsAdapter.asset_widthAdapter.decode(it) },
      cursor.getLong(13)?.let { MessageAttachmentsAdapter.asset_heightAdapter.decode(it) },
      cursor.getLong(14),
      cursor.getString(15)!!
    )
  }

  /**
   * Builds one MessageAttachments per row from the positional mapper above.
   */
  public fun getAllAttachments(): Query<MessageAttachments> = getAllAttachments { asset_id,
      asset_version_id, message_id, conversation_id, cell_asset, content_url, content_hash,
      asset_path, asset_mime_type, asset_size, preview_url, local_path, asset_width, asset_height,
      asset_duration_ms, asset_transfer_status ->
    MessageAttachments(
      asset_id,
      asset_version_id,
      message_id,
      conversation_id,
      cell_asset,
      content_url,
      content_hash,
      asset_path,
      asset_mime_type,
      asset_size,
      preview_url,
      local_path,
      asset_width,
      asset_height,
      asset_duration_ms,
      asset_transfer_status
    )
  }

  /**
   * content_url, content_hash and preview_url are absent from the column list, so a new row takes
   * whatever defaults the table defines for them until updateAttachment or setPreviewUrl fills
   * them.
   */
  public fun insertCellAttachment(
    asset_id: String,
    asset_version_id: String,
    message_id: String,
    conversation_id: QualifiedIDEntity,
    cell_asset: Boolean,
    asset_mime_type: String,
    local_path: String?,
    asset_path: String?,
    asset_size: Long?,
    asset_width: Int?,
    asset_height: Int?,
    asset_duration_ms: Long?,
    asset_transfer_status: String,
  ) {
    // The 13 passed here is the placeholder count, and it must equal the number of ? markers and
    // the bind indices 0 to 12 below; the same identifier is passed to notifyQueries afterwards.
    driver.execute(-1456509193, """
        |INSERT INTO MessageAttachments (
        |    asset_id,
        |    asset_version_id,
        |    message_id,
        |    conversation_id,
        |    cell_asset,
        |    asset_mime_type,
        |    local_path,
        |    asset_path,
        |    asset_size,
        |    asset_width,
        |    asset_height,
        |    asset_duration_ms,
        |    asset_transfer_status
        |) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)
        """.trimMargin(), 13) {
          bindString(0, asset_id)
          bindString(1, asset_version_id)
          bindString(2, message_id)
          // Encoding here must produce the same string that GetAttachmentsQuery binds, or
          // getAttachments will not find this row.
          bindString(3, MessageAttachmentsAdapter.conversation_idAdapter.encode(conversation_id))
          bindBoolean(4, cell_asset)
          bindString(5, asset_mime_type)
          bindString(6, local_path)
          bindString(7, asset_path)
          bindLong(8, asset_size)
          // A null width binds SQL NULL through the safe call; otherwise the Int is widened by the
          // adapter before binding.
          bindLong(9,
              asset_width?.let { MessageAttachmentsAdapter.asset_widthAdapter.encode(it) })
          bindLong(10,
              asset_height?.let { MessageAttachmentsAdapter.asset_heightAdapter.encode(it) })
          bindLong(11, asset_duration_ms)
          bindString(12, asset_transfer_status)
        }
    // Runs after the insert so listeners re-query and see the new row; it is emitted even if the
    // statement changed nothing.
    notifyQueries(-1456509193) { emit -> emit("MessageAttachments") }
  }

  /**
   * Passing null clears the column; an asset_id that matches no row changes nothing, yet listeners
   * are still notified.
   */
  public fun setPreviewUrl(preview_url: String?, asset_id: String) {
    driver.execute(-1262379792,
        """UPDATE MessageAttachments SET preview_url = ? WHERE asset_id = ?""", 2) {
          bindString(0, preview_url)
          bindString(1, asset_id)
        }
    notifyQueries(-1262379792) { emit -> emit("MessageAttachments") }
  }

  /**
   * Same pattern as setPreviewUrl: one column set by asset_id, null clears it, and the table is
   * notified afterwards.
   */
  public fun setLocalPath(local_path: String?, asset_id: String) {
    driver.execute(-136335193,
        """UPDATE MessageAttachments SET local_path = ? WHERE asset_id = ?""", 2) {
          bindString(0, local_path)
          bindString(1, asset_id)
        }
    notifyQueries(-136335193) { emit -> emit("MessageAttachments") }
  }

  /**
   * The status is a non-null String, so this update cannot set the column to NULL.
   */
  public fun setTransferStatus(asset_transfer_status: String, asset_id: String) {
    driver.execute(1819239334,
        """UPDATE MessageAttachments SET asset_transfer_status = ? WHERE asset_id = ?""", 2) {
          bindString(0, asset_transfer_status)
          bindString(1, asset_id)
        }
    notifyQueries(1819239334) { emit -> emit("MessageAttachments") }
  }

  /**
   * Only content_url, content_hash and asset_path change; local_path, preview_url and the transfer
   * status keep their values.
   */
  public fun updateAttachment(
    content_url: String?,
    content_hash: String?,
    asset_path: String?,
    asset_id: String,
  ) {
    // asset_id binds last at index 3 because its placeholder sits in the WHERE clause after the
    // three SET placeholders.
    driver.execute(-1539361019,
        """UPDATE MessageAttachments SET content_url = ?, content_hash = ?, asset_path = ? WHERE asset_id = ?""", 4) {
          bindString(0, content_url)
          bindString(1, content_hash)
          bindString(2, asset_path)
          bindString(3, asset_id)
        }
    notifyQueries(-1539361019) { emit -> emit("MessageAttachments") }
  }

  /**
   * Holds asset_id so each execution binds it again; a listener added here fires on any write that
   * notifies "MessageAttachments", not only on writes to this asset.
   */
  private inner class GetAttachmentQuery<out T : Any>(
    public val asset_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MessageAttachments", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MessageAttachments", listener = listener)
    }

    /**
     * The 1 is the parameter count, matching the single bindString below; results are passed to
     * the mapper the caller provides.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(336606080, """SELECT * FROM MessageAttachments WHERE asset_id = ?""",
        mapper, 1) {
      bindString(0, asset_id)
    }

    override fun toString(): String = "MessageAttachments.sq:getAttachment"
  }

  /**
   * Same listener wiring as GetAttachmentQuery, but it selects only asset_path.
   */
  private inner class GetAssetPathQuery<out T : Any>(
    public val asset_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MessageAttachments", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MessageAttachments", listener = listener)
    }

    /**
     * Because just one column is returned, the mapper given to getAssetPath reads cursor index 0.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(835170616, """SELECT asset_path FROM MessageAttachments WHERE asset_id = ?""",
        mapper, 1) {
      bindString(0, asset_id)
    }

    override fun toString(): String = "MessageAttachments.sq:getAssetPath"
  }

  /**
   * Keeps both key values so that each re-run after a notification binds them again.
   */
  private inner class GetAttachmentsQuery<out T : Any>(
    public val message_id: String,
    public val conversation_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MessageAttachments", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MessageAttachments", listener = listener)
    }

    /**
     * conversation_id is encoded with the same adapter used at insert, so both sides of the
     * equality compare identical string forms.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1844854003, """SELECT * FROM MessageAttachments WHERE message_id = ? AND conversation_id = ?""",
        mapper, 2) {
      bindString(0, message_id)
      bindString(1, MessageAttachmentsAdapter.conversation_idAdapter.encode(conversation_id))
    }

    override fun toString(): String = "MessageAttachments.sq:getAttachments"
  }
}
