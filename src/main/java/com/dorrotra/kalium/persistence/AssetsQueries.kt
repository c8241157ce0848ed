/*
 * Reads and writes rows of the Asset table through a SQLDelight driver. Reads come back as lazy
 * Query objects: the row by key, or every row, each handed column by column to a caller mapper or
 * built into an Asset. Inserts, updates and deletes run on the driver and then call notifyQueries
 * with "Asset". Queries listening on that table then re-run, so observers see the change.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class AssetsQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 4 in the table's SELECT * order. Only downloaded_date may be
   * null; the other four are forced non-null with !!.
   */
  public fun <T : Any> selectByKey(key: String, mapper: (
    key: String,
    domain: String,
    data_path: String,
    data_size: Long,
    downloaded_date: Long?,
  ) -> T): Query<T> = SelectByKeyQuery(key) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)
    )
  }

  public fun selectByKey(key: String): Query<Asset> = selectByKey(key) { key_, domain, data_path, data_size, downloaded_date_ ->
    Asset(
      key_,
      domain,
      data_path,
      data_size,
      downloaded_date_
    )
  }

  /**
   * Passing "Asset" as the table list lets the notifyQueries calls in the write methods re-run
   * this query for its listeners.
   */
  public fun <T : Any> getAssets(mapper: (
    key: String,
    domain: String,
    data_path: String,
    data_size: Long,
    downloaded_date: Long?,
  ) -> T): Query<T> = Query(631327046, arrayOf("Asset"), driver, "Assets.sq", "getAssets", """SELECT * FROM Asset""") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)
    )
  }

  public fun getAssets(): Query<Asset> = getAssets { key, domain, data_path, data_size, downloaded_date ->
    Asset(
      key,
      domain,
      data_path,
      data_size,
      downloaded_date
    )
  }

  public fun deleteAsset(key: String) {
    driver.execute(-1739359342, """DELETE FROM Asset WHERE key = ?""", 1) {
      bindString(0, key)
    }
    // The notification follows the write so that listeners re-query after the change. It is sent
    // even when no row had the key.
    notifyQueries(-1739359342) { emit ->
      emit("Asset")
    }
  }

  public fun insertAsset(
    key: String,
    domain: String,
    data_path: String,
    data_size: Long,
    downloaded_date: Long?,
  ) {
    // With INSERT OR IGNORE, a row that breaks a table constraint is skipped without an error, and
    // any existing row stays unchanged.
    driver.execute(-720685244, """
        |INSERT OR IGNORE INTO Asset(key, domain, data_path, data_size, downloaded_date)
        |VALUES(?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
      bindString(0, key)
      bindString(1, domain)
      bindString(2, data_path)
      bindLong(3, data_size)
      bindLong(4, downloaded_date)
    }
    notifyQueries(-720685244) { emit ->
      emit("Asset")
    }
  }

  /**
   * The parameters follow the placeholder order, so key comes last, where it fills the WHERE
   * clause.
   */
  public fun updateAsset(
    downloaded_date: Long?,
    data_path: String,
    data_size: Long,
    key: String,
  ) {
    driver.execute(-1190982860, """
        |UPDATE Asset
        |SET downloaded_date = ?, data_path = ?,  data_size = ?
        |WHERE key = ?
        """.trimMargin(), 4) {
      bindLong(0, downloaded_date)
      bindString(1, data_path)
      bindLong(2, data_size)
      bindString(3, key)
    }
    notifyQueries(-1190982860) { emit ->
      emit("Asset")
    }
  }

  /**
   * Listeners register on the "Asset" table name, so any write in this class that emits "Asset"
   * makes this query re-run.
   */
  private inner class SelectByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Asset", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Asset", listener = listener)
    }

    /**
     * The stored key is bound again on every execution, so each re-run after a notification looks
     * up the same row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-401018247, """SELECT * FROM Asset WHERE key = ?""", mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "Assets.sq:selectByKey"
  }
}
