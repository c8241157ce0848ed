/*
 * Stores string values under string keys in the Metadata table and reads them back as live
 * queries. insertValue writes a value and then notifies the Metadata table, which is the only
 * table SelectValueByKeyQuery listens to, so an observed selectValueByKey re-runs after each
 * write.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Key-value rows of the Metadata table.
 */
public class MetadataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads column 0 as non-null; a key that is not stored gives no row at all rather than a null
   * value.
   */
  public fun selectValueByKey(key: String): Query<String> = SelectValueByKeyQuery(key) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * A key that already has a value gets the new one.
   */
  public fun insertValue(key: String, stringValue: String) {
    driver.execute(-1_115_264_013, """INSERT OR REPLACE INTO Metadata(key, stringValue) VALUES(?, ?)""", 2) {
          bindString(0, key)
          bindString(1, stringValue)
        }
    // Without this notice, observers of selectValueByKey would keep their old value; inside a
    // transaction, the notice waits for the commit.
    notifyQueries(-1_115_264_013) { emit ->
      emit("Metadata")
    }
  }

  private inner class SelectValueByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Metadata", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Metadata", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_460_427_903, """SELECT stringValue FROM Metadata WHERE key = ?""", mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "Metadata.sq:selectValueByKey"
  }
}
