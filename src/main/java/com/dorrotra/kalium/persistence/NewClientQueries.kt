/*
 * Runs the SQL for the NewClient table through a SqlDriver. It can read every row through a
 * caller's mapper or into NewClient objects, delete every row, or record a client. Recording a
 * client upserts into NewClient and does an insert-or-ignore into Client, both in one transaction,
 * and then notifies queries on Client, Conversation and NewClient. Both adapter sets are needed:
 * the columns the two tables share are encoded with NewClientAdapter, and the Client-only columns
 * use ClientAdapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.client.ClientTypeEntity
import com.dorrotra.kalium.persistence.dao.client.DeviceTypeEntity

import kotlinx.datetime.Instant

public class NewClientQueries(
  driver: SqlDriver,
  private val NewClientAdapter: NewClient.Adapter,
  private val ClientAdapter: Client.Adapter,
) : TransacterImpl(driver) {
  /**
   * Reads every NewClient row. Column 0 is forced non-null, and columns 1 and 2 go through the
   * adapters only when present, so a stored null stays null.
   */
  public fun <T : Any> selectNewClientsForUser(mapper: (
    id: String,
    device_type: DeviceTypeEntity?,
    registration_date: Instant?,
    model: String?,
  ) -> T): Query<T> = Query(292424121, arrayOf("NewClient"), driver, "NewClient.sq",
      "selectNewClientsForUser", "SELECT * FROM NewClient") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)?.let { NewClientAdapter.device_typeAdapter.decode(it) },
      cursor.getLong(2)?.let { NewClientAdapter.registration_dateAdapter.decode(it) },
      cursor.getString(3)
    )
  }

  public fun selectNewClientsForUser(): Query<NewClient> = selectNewClientsForUser { id,
      device_type, registration_date, model ->
    NewClient(
      id,
      device_type,
      registration_date,
      model
    )
  }

  public fun clearNewClients() {
    // Deletes all rows, then notifies so that live NewClient queries run again.
    driver.execute(1_163_296_766, """DELETE FROM NewClient""", 0)
    notifyQueries(1_163_296_766) { emit ->
      emit("NewClient")
    }
  }

  public fun insertNewClient(
    id: String,
    device_type: DeviceTypeEntity?,
    registration_date: Instant?,
    model: String?,
    user_id: QualifiedIDEntity,
    client_type: ClientTypeEntity?,
    is_valid: Boolean,
    label: String?,
    last_active: Instant?,
    mls_public_keys: Map<String, String>?,
    is_mls_capable: Boolean,
  ) {
    // Both inserts share one transaction, so they commit or roll back together.
    transaction {
      // On a duplicate id, coalesce keeps the stored value wherever the new one is null. For
      // example, inserting a null model over a stored model "X" leaves "X".
      driver.execute(416_274_764, """
          |INSERT INTO NewClient(id, device_type, registration_date, model)
          |VALUES(?, ?, ?, ?)
          |ON CONFLICT (id) DO UPDATE SET
          |device_type = coalesce(excluded.device_type, device_type),
          |registration_date = coalesce(excluded.registration_date, registration_date),
          |model = coalesce(excluded.model, model)
          """.trimMargin(), 4) {
        bindString(0, id)
        bindString(1, device_type?.let { NewClientAdapter.device_typeAdapter.encode(it) })
        bindLong(2, registration_date?.let { NewClientAdapter.registration_dateAdapter.encode(it)
            })
        bindString(3, model)
      }
      // A conflicting Client row is left unchanged. Device type and registration date reuse the
      // NewClientAdapter encoders.
      driver.execute(416_274_765, """
          |INSERT OR IGNORE INTO Client(user_id, id, device_type, client_type, is_valid, registration_date, label, model, last_active, mls_public_keys, is_mls_capable)
          |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
          """.trimMargin(), 11) {
        bindString(0, ClientAdapter.user_idAdapter.encode(user_id))
        bindString(1, id)
        bindString(2, device_type?.let { NewClientAdapter.device_typeAdapter.encode(it) })
        bindString(3, client_type?.let { ClientAdapter.client_typeAdapter.encode(it) })
        bindBoolean(4, is_valid)
        bindLong(5, registration_date?.let { NewClientAdapter.registration_dateAdapter.encode(it) })
        bindString(6, label)
        bindString(7, model)
        bindLong(8, last_active?.let { ClientAdapter.last_activeAdapter.encode(it) })
        bindString(9, mls_public_keys?.let { ClientAdapter.mls_public_keysAdapter.encode(it) })
        bindBoolean(10, is_mls_capable)
      }
    }
    // Notification runs only after the transaction block returns.
    notifyQueries(1_779_202_139) { emit ->
      emit("Client")
      emit("Conversation")
      emit("NewClient")
    }
  }
}
