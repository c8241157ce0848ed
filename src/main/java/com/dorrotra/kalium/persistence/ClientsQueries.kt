/*
 * Wraps the Client table in typed SQLDelight calls. Reads return Query objects that decode each
 * row through ClientAdapter's column adapters. Writes run SQL on the driver and then emit table
 * names, so any live query listening to those tables re-runs. Most reads come in two forms: a
 * generic one taking a mapper over the twelve Client columns, and a convenience one that builds
 * Client from those values. A query's listener tables must cover every table its SQL reads, and a
 * write's notification must name the tables it changes, or observers will not refresh. Statements
 * that take a collection build their placeholder text on each call with createArguments and bind
 * the collection after any fixed parameters.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.client.ClientTypeEntity
import com.dorrotra.kalium.persistence.dao.client.DeviceTypeEntity

import kotlinx.datetime.Instant

/**
 * ClientAdapter encodes bound parameters and decodes cursor values for Client columns, and
 * UserAdapter decodes User.qualified_id in usersWithNotClients. All of these depend on the driver
 * passed to TransacterImpl for execution and listener registration.
 */
public class ClientsQueries(
  driver: SqlDriver,
  internal val ClientAdapter: Client.Adapter,
  internal val UserAdapter: User.Adapter,
  internal val MemberAdapter: Member.Adapter,
) : TransacterImpl(driver) {
  /**
   * SELECT * returns columns in table order, so cursor indices 0 to 11 rely on the Client table's
   * column order matching the mapper's parameter order; adding or reordering a column shifts every
   * index below. Non-null columns are read with !! and throw if the database holds NULL there,
   * while nullable columns skip their adapter on NULL and pass null on. Because this Query is
   * given only the Client table, it re-runs only on Client notifications.
   */
  public fun <T : Any> selectAllClients(mapper: (
    user_id: QualifiedIDEntity,
    id: String,
    device_type: DeviceTypeEntity?,
    is_verified: Boolean,
    is_valid: Boolean,
    client_type: ClientTypeEntity?,
    registration_date: Instant?,
    label: String?,
    model: String?,
    last_active: Instant?,
    mls_public_keys: Map<String, String>?,
    is_mls_capable: Boolean,
  ) -> T): Query<T> = Query(-1911005609, arrayOf("Client"), driver, "Clients.sq", "selectAllClients",
      "SELECT * FROM Client") { cursor ->
    mapper(
      ClientAdapter.user_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)?.let { ClientAdapter.device_typeAdapter.decode(it) },
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getString(5)?.let { ClientAdapter.client_typeAdapter.decode(it) },
      cursor.getLong(6)?.let { ClientAdapter.registration_dateAdapter.decode(it) },
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)?.let { ClientAdapter.last_activeAdapter.decode(it) },
      cursor.getString(10)?.let { ClientAdapter.mls_public_keysAdapter.decode(it) },
      cursor.getBoolean(11)!!
    )
  }

  /**
   * Passes the twelve decoded values to Client positionally, in the same order as the mapper
   * parameters, so the two lists must stay aligned.
   */
  public fun selectAllClients(): Query<Client> = selectAllClients { user_id, id, device_type,
      is_verified, is_valid, client_type, registration_date, label, model, last_active, mls_public_keys,
      is_mls_capable ->
    Client(
      user_id,
      id,
      device_type,
      is_verified,
      is_valid,
      client_type,
      registration_date,
      label,
      model,
      last_active,
      mls_public_keys,
      is_mls_capable
    )
  }

  /**
   * Uses the same positional decoding as selectAllClients, but the SQL and the binding of user_id
   * live in SelectAllClientsByUserIdQuery, which re-encodes the id each time the query executes.
   */
  public fun <T : Any> selectAllClientsByUserId(user_id: QualifiedIDEntity, mapper: (
    user_id: QualifiedIDEntity,
    id: String,
    device_type: DeviceTypeEntity?,
    is_verified: Boolean,
    is_valid: Boolean,
    client_type: ClientTypeEntity?,
    registration_date: Instant?,
    label: String?,
    model: String?,
    last_active: Instant?,
    mls_public_keys: Map<String, String>?,
    is_mls_capable: Boolean,
  ) -> T): Query<T> = SelectAllClientsByUserIdQuery(user_id) { cursor ->
    mapper(
      ClientAdapter.user_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)?.let { ClientAdapter.device_typeAdapter.decode(it) },
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getString(5)?.let { ClientAdapter.client_typeAdapter.decode(it) },
      cursor.getLong(6)?.let { ClientAdapter.registration_dateAdapter.decode(it) },
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)?.let { ClientAdapter.last_activeAdapter.decode(it) },
      cursor.getString(10)?.let { ClientAdapter.mls_public_keysAdapter.decode(it) },
      cursor.getBoolean(11)!!
    )
  }

  /**
   * The lambda names its first value user_id_ so it does not shadow the user_id parameter of this
   * function.
   */
  public fun selectAllClientsByUserId(user_id: QualifiedIDEntity): Query<Client> =
      selectAllClientsByUserId(user_id) { user_id_, id, device_type, is_verified, is_valid,
      client_type, registration_date, label, model, last_active, mls_public_keys, is_mls_capable
      ->
    Client(
      user_id_,
      id,
      device_type,
      is_verified,
      is_valid,
      client_type,
      registration_date,
      label,
      model,
      last_active,
      mls_public_keys,
      is_mls_capable
    )
  }

  /**
   * Returns the clients of every user in userIds in one statement. The query object keeps the
   * collection and sizes the placeholder list when it executes, not when it is created.
   */
  public fun <T : Any> selectAllClientsByUserIdList(userIds: Collection<QualifiedIDEntity>,
      mapper: (
    user_id: QualifiedIDEntity,
    id: String,
    device_type: DeviceTypeEntity?,
    is_verified: Boolean,
    is_valid: Boolean,
    client_type: ClientTypeEntity?,
    registration_date: Instant?,
    label: String?,
    model: String?,
    last_active: Instant?,
    mls_public_keys: Map<String, String>?,
    is_mls_capable: Boolean,
  ) -> T): Query<T> = SelectAllClientsByUserIdListQuery(userIds) { cursor ->
    mapper(
      ClientAdapter.user_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)?.let { ClientAdapter.device_typeAdapter.decode(it) },
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getString(5)?.let { ClientAdapter.client_typeAdapter.decode(it) },
      cursor.getLong(6)?.let { ClientAdapter.registration_dateAdapter.decode(it) },
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)?.let { ClientAdapter.last_activeAdapter.decode(it) },
      cursor.getString(10)?.let { ClientAdapter.mls_public_keysAdapter.decode(it) },
      cursor.getBoolean(11)!!
    )
  }

  public fun selectAllClientsByUserIdList(userIds: Collection<QualifiedIDEntity>): Query<Client> =
      selectAllClientsByUserIdList(userIds) { user_id_, id, device_type, is_verified, is_valid,
      client_type, registration_date, label, model, last_active, mls_public_keys, is_mls_capable
      ->
    Client(
      user_id_,
      id,
      device_type,
      is_verified,
      is_valid,
      client_type,
      registration_date,
      label,
      model,
      last_active,
      mls_public_keys,
      is_mls_capable
    )
  }

  /**
   * Returns every client of every user listed in Member for the conversation, valid or not;
   * conversationRecipets is the variant that keeps only rows with is_valid = 1.
   */
  public fun <T : Any> selectAllClientsByConversation(conversation_id: QualifiedIDEntity, mapper: (
    user_id: QualifiedIDEntity,
    id: String,
    device_type: DeviceTypeEntity?,
    is_verified: Boolean,
    is_valid: Boolean,
    client_type: ClientTypeEntity?,
    registration_date: Instant?,
    label: String?,
    model: String?,
    last_active: Instant?,
    mls_public_keys: Map<String, String>?,
    is_mls_capable: Boolean,
  ) -> T): Query<T> = SelectAllClientsByConversationQuery(conversation_id) { cursor ->
    mapper(
      ClientAdapter.user_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)?.let { ClientAdapter.device_typeAdapter.decode(it) },
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getString(5)?.let { ClientAdapter.client_typeAdapter.decode(it) },
      cursor.getLong(6)?.let { ClientAdapter.registration_dateAdapter.decode(it) },
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)?.let { ClientAdapter.last_activeAdapter.decode(it) },
      cursor.getString(10)?.let { ClientAdapter.mls_public_keysAdapter.decode(it) },
      cursor.getBoolean(11)!!
    )
  }

  public fun selectAllClientsByConversation(conversation_id: QualifiedIDEntity): Query<Client> =
      selectAllClientsByConversation(conversation_id) { user_id, id, device_type, is_verified,
      is_valid, client_type, registration_date, label, model, last_active, mls_public_keys,
      is_mls_capable ->
    Client(
      user_id,
      id,
      device_type,
      is_verified,
      is_valid,
      client_type,
      registration_date,
      label,
      model,
      last_active,
      mls_public_keys,
      is_mls_capable
    )
  }

  /**
   * SQLite accepts ON CONFLICT(id, user_id) in insertClient only if those columns carry a unique
   * constraint, so this lookup yields at most one row.
   */
  public fun <T : Any> selectByUserAndClientId(
    user_id: QualifiedIDEntity,
    client_id: String,
    mapper: (
      user_id: QualifiedIDEntity,
      id: String,
      device_type: DeviceTypeEntity?,
      is_verified: Boolean,
      is_valid: Boolean,
      client_type: ClientTypeEntity?,
      registration_date: Instant?,
      label: String?,
      model: String?,
      last_active: Instant?,
      mls_public_keys: Map<String, String>?,
      is_mls_capable: Boolean,
    ) -> T,
  ): Query<T> = SelectByUserAndClientIdQuery(user_id, client_id) { cursor ->
    mapper(
      ClientAdapter.user_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)?.let { ClientAdapter.device_typeAdapter.decode(it) },
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getString(5)?.let { ClientAdapter.client_typeAdapter.decode(it) },
      cursor.getLong(6)?.let { ClientAdapter.registration_dateAdapter.decode(it) },
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)?.let { ClientAdapter.last_activeAdapter.decode(it) },
      cursor.getString(10)?.let { ClientAdapter.mls_public_keysAdapter.decode(it) },
      cursor.getBoolean(11)!!
    )
  }

  public fun selectByUserAndClientId(user_id: QualifiedIDEntity, client_id: String):
      Query<Client> = selectByUserAndClientId(user_id, client_id) { user_id_, id, device_type,
      is_verified, is_valid, client_type, registration_date, label, model, last_active,
      mls_public_keys, is_mls_capable ->
    Client(
      user_id_,
      id,
      device_type,
      is_verified,
      is_valid,
      client_type,
      registration_date,
      label,
      model,
      last_active,
      mls_public_keys,
      is_mls_capable
    )
  }

  /**
   * Reads the single is_mls_capable column with !!. A missing client gives an empty result rather
   * than false, so callers must handle the no-row case separately.
   */
  public fun isClientMLSCapable(user_id: QualifiedIDEntity, client_id: String): Query<Boolean> =
      IsClientMLSCapableQuery(user_id, client_id) { cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * Like selectAllClientsByConversation but filtered to is_valid = 1, so clients that
   * tryMarkAsInvalid set to 0 drop out of the result.
   */
  public fun <T : Any> conversationRecipets(conversation_id: QualifiedIDEntity, mapper: (
    user_id: QualifiedIDEntity,
    id: String,
    device_type: DeviceTypeEntity?,
    is_verified: Boolean,
    is_valid: Boolean,
    client_type: ClientTypeEntity?,
    registration_date: Instant?,
    label: String?,
    model: String?,
    last_active: Instant?,
    mls_public_keys: Map<String, String>?,
    is_mls_capable: Boolean,
  ) -> T): Query<T> = ConversationRecipetsQuery(conversation_id) { cursor ->
    mapper(
      ClientAdapter.user_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)?.let { ClientAdapter.device_typeAdapter.decode(it) },
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getString(5)?.let { ClientAdapter.client_typeAdapter.decode(it) },
      cursor.getLong(6)?.let { ClientAdapter.registration_dateAdapter.decode(it) },
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)?.let { ClientAdapter.last_activeAdapter.decode(it) },
      cursor.getString(10)?.let { ClientAdapter.mls_public_keysAdapter.decode(it) },
      cursor.getBoolean(11)!!
    )
  }

  public fun conversationRecipets(conversation_id: QualifiedIDEntity): Query<Client> =
      conversationRecipets(conversation_id) { user_id, id, device_type, is_verified, is_valid,
      client_type, registration_date, label, model, last_active, mls_public_keys, is_mls_capable ->
    Client(
      user_id,
      id,
      device_type,
      is_verified,
      is_valid,
      client_type,
      registration_date,
      label,
      model,
      last_active,
      mls_public_keys,
      is_mls_capable
    )
  }

  /**
   * Narrows the valid clients of conversation members to the users in userIdList; the SQL and the
   * binding order live in SelectRecipientsByConversationAndUserIdQuery.
   */
  public fun <T : Any> selectRecipientsByConversationAndUserId(conversation_id: QualifiedIDEntity,
      userIdList: Collection<QualifiedIDEntity>, mapper: (
    user_id: QualifiedIDEntity,
    id: String,
    device_type: DeviceTypeEntity?,
    is_verified: Boolean,
    is_valid: Boolean,
    client_type: ClientTypeEntity?,
    registration_date: Instant?,
    label: String?,
    model: String?,
    last_active: Instant?,
    mls_public_keys: Map<String, String>?,
    is_mls_capable: Boolean,
  ) -> T): Query<T> = SelectRecipientsByConversationAndUserIdQuery(conversation_id, userIdList) {
      cursor ->
    mapper(
      ClientAdapter.user_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)?.let { ClientAdapter.device_typeAdapter.decode(it) },
      cursor.getBoolean(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getString(5)?.let { ClientAdapter.client_typeAdapter.decode(it) },
      cursor.getLong(6)?.let { ClientAdapter.registration_dateAdapter.decode(it) },
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)?.let { ClientAdapter.last_activeAdapter.decode(it) },
      cursor.getString(10)?.let { ClientAdapter.mls_public_keysAdapter.decode(it) },
      cursor.getBoolean(11)!!
    )
  }

  public fun selectRecipientsByConversationAndUserId(conversation_id: QualifiedIDEntity,
      userIdList: Collection<QualifiedIDEntity>): Query<Client> =
      selectRecipientsByConversationAndUserId(conversation_id, userIdList) { user_id, id,
      device_type, is_verified, is_valid, client_type, registration_date, label, model,
      last_active, mls_public_keys, is_mls_capable ->
    Client(
      user_id,
      id,
      device_type,
      is_verified,
      is_valid,
      client_type,
      registration_date,
      label,
      model,
      last_active,
      mls_public_keys,
      is_mls_capable
    )
  }

  /**
   * Returns ids from userIds that have a User row but no Client row, decoded with the User table's
   * qualified_id adapter rather than ClientAdapter.
   */
  public fun usersWithNotClients(userIds: Collection<QualifiedIDEntity>): Query<QualifiedIDEntity>
      = UsersWithNotClientsQuery(userIds) { cursor ->
    UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * SQLite's changes() counts the rows modified by the most recent INSERT, UPDATE or DELETE on the
   * same connection, so the value is meaningful only right after a write on that connection. For
   * example, it returns 0 after an insertClient whose WHERE clause skipped the update. The query
   * is built without table names, so it never re-runs on notifications.
   */
  public fun selectChanges(): ExecutableQuery<Long> = Query(-853553261, driver, "Clients.sq",
      "selectChanges", "SELECT changes()") { cursor ->
    cursor.getLong(0)!!
  }

  public fun deleteAllClients(): Unit {
    driver.execute(535945286, """DELETE FROM User""", 0)
    notifyQueries(535945286, ClientsQueriesDeleteAllClients1())
  }

  /**
   * Removes one client by its composite key. A key with no row deletes nothing, but observers of
   * Client are still notified.
   */
  public fun deleteClient(user_id: QualifiedIDEntity, id: String): Unit {
    driver.execute(1331920490, """DELETE FROM Client WHERE user_id = ? AND id = ?""", 2) {
      bindString(0, ClientAdapter.user_idAdapter.encode(user_id))
      bindString(1, id)
    }
    notifyQueries(1331920490) { emit ->
      emit("Client")
    }
  }

  /**
   * Deletes the listed client ids of one user in a single statement. The SQL text changes with
   * clientIds.size, so it runs with a null identifier, which tells the SQLDelight driver not to
   * cache the prepared statement.
   */
  public fun deeteCliuentsOfUser(userId: QualifiedIDEntity, clientIds: Collection<String>): Unit {
    // createArguments produces a parenthesized list with one ? per element, so three ids yield
    // three placeholders inside the IN clause.
    val clientIdsIndexes = createArguments(count = clientIds.size)
    driver.execute(null, """DELETE FROM Client WHERE user_id = ? AND id IN $clientIdsIndexes""",
        1 + clientIds.size) {
      // Index 0 holds the user; ids fill indices 1 to size. With ids [a, b], the bind count 1 + 2
      // = 3 matches the three placeholders.
      bindString(0, ClientAdapter.user_idAdapter.encode(userId))
      clientIds.forEachIndexed { index, clientIds_ ->
          bindString(index + 1, clientIds_)
          }
    }
    // The notification carries a fixed identifier even though the statement itself is uncached;
    // observers of Client re-run as after the other deletes.
    notifyQueries(684127136) { emit ->
      emit("Client")
    }
  }

  /**
   * Removes every client of one user, whatever its id.
   */
  public fun deleteClientsOfUser(user_id: QualifiedIDEntity): Unit {
    driver.execute(1385204459, """DELETE FROM Client WHERE user_id = ?""", 1) {
      bindString(0, ClientAdapter.user_idAdapter.encode(user_id))
    }
    notifyQueries(1385204459) { emit ->
      emit("Client")
    }
  }

  /**
   * Upserts one client keyed on (id, user_id). is_verified is not in the inserted column list, so
   * a new row gets the table's default, and a conflicting row keeps its stored verification flag.
   */
  public fun insertClient(
    user_id: QualifiedIDEntity,
    id: String,
    device_type: DeviceTypeEntity?,
    client_type: ClientTypeEntity?,
    is_valid: Boolean,
    registration_date: Instant?,
    label: String?,
    model: String?,
    last_active: Instant?,
    mls_public_keys: Map<String, String>?,
    is_mls_capable: Boolean,
  ): Unit {
    // On conflict, nullable fields use coalesce, so a null argument keeps the stored value: a
    // stored label "Phone" with label = null stays "Phone". mls_public_keys is assigned directly,
    // so passing null clears stored keys. is_mls_capable is ORed: stored true plus incoming false
    // stays true. The WHERE clause compares each column with the value it would receive and skips
    // the write when none differ, so repeating an identical call changes no row.
    driver.execute(-1448920840, """
        |INSERT INTO Client(user_id, id, device_type, client_type, is_valid, registration_date, label, model, last_active, mls_public_keys, is_mls_capable)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        |ON CONFLICT(id, user_id) DO UPDATE SET
        |    device_type = coalesce(excluded.device_type, device_type),
        |    client_type = coalesce(excluded.client_type, client_type),
        |    registration_date = coalesce(excluded.registration_date, registration_date),
        |    label = coalesce(excluded.label, label),
        |    model = coalesce(excluded.model, model),
        |    is_valid = is_valid,
        |    last_active = coalesce(excluded.last_active, last_active),
        |    mls_public_keys = excluded.mls_public_keys,
        |    is_mls_capable = excluded.is_mls_capable OR is_mls_capable -- it's not possible to remove mls capability once added
        |WHERE -- execute the update only if any of the fields changed
        |    Client.device_type IS NOT coalesce(excluded.device_type, Client.device_type)
        |    OR Client.client_type IS NOT coalesce(excluded.client_type, Client.client_type)
        |    OR Client.registration_date IS NOT coalesce(excluded.registration_date, Client.registration_date)
        |    OR Client.label IS NOT coalesce(excluded.label, Client.label)
        |    OR Client.model IS NOT coalesce(excluded.model, Client.model)
        |    OR Client.last_active IS NOT coalesce(excluded.last_active, Client.last_active)
        |    OR Client.mls_public_keys IS NOT excluded.mls_public_keys
        |    OR Client.is_mls_capable IS NOT (excluded.is_mls_capable OR Client.is_mls_capable)
        """.trimMargin(), 11) {
      // Bind indices are zero-based and follow the INSERT column list, not the table order used
      // when reading. So device_type and client_type sit at 2 and 3 here, but client_type is
      // cursor column 5 in SELECT *.
      bindString(0, ClientAdapter.user_idAdapter.encode(user_id))
      bindString(1, id)
      // Adapters run only on present values. A null is bound as SQL NULL so that coalesce in the
      // update can fall back to the stored value.
      bindString(2, device_type?.let { ClientAdapter.device_typeAdapter.encode(it) })
      bindString(3, client_type?.let { ClientAdapter.client_typeAdapter.encode(it) })
      bindBoolean(4, is_valid)
      // Instants are encoded to Long through their adapters; last_active at index 8 follows the
      // same pattern.
      bindLong(5, registration_date?.let { ClientAdapter.registration_dateAdapter.encode(it) })
      bindString(6, label)
      bindString(7, model)
      bindLong(8, last_active?.let { ClientAdapter.last_activeAdapter.encode(it) })
      // The key map is encoded into a single string column. Binding null here feeds the direct
      // assignment in the update and clears the stored keys.
      bindString(9, mls_public_keys?.let { ClientAdapter.mls_public_keysAdapter.encode(it) })
      bindBoolean(10, is_mls_capable)
    }
    // This notification runs even when the WHERE clause skipped the update, so observers of Client
    // and Conversation re-query after every call.
    notifyQueries(-1448920840, ClientsQueriesInsertClient2())
  }

  /**
   * Deletes every client of the user whose id is not in exception_ids, cutting the stored clients
   * down to the given set. The statement is uncached because its text grows with the list.
   */
  public fun deleteClientsOfUserExcept(user_id: QualifiedIDEntity, exception_ids: Collection<String>): Unit {
    val exception_idsIndexes = createArguments(count = exception_ids.size)
    driver.execute(null, """DELETE FROM Client WHERE user_id = ? AND id NOT IN $exception_idsIndexes""",
        1 + exception_ids.size) {
      // user_id takes index 0 and the kept ids take 1 to size, matching the bind count 1 +
      // exception_ids.size.
      bindString(0, ClientAdapter.user_idAdapter.encode(user_id))
      exception_ids.forEachIndexed { index, exception_ids_ ->
          bindString(index + 1, exception_ids_)
          }
    }
    notifyQueries(1315004388) { emit ->
      emit("Client")
    }
  }

  /**
   * Sets is_valid to 0 for the listed clients of one user, and ids without a row match nothing. OR
   * IGNORE makes a constraint conflict skip that row instead of aborting the whole statement.
   */
  public fun tryMarkAsInvalid(user_id: QualifiedIDEntity, clientId_List: Collection<String>): Unit {
    val clientId_ListIndexes = createArguments(count = clientId_List.size)
    // The placeholder list is built from clientId_List.size, and the bind count passed below adds
    // one for user_id.
    driver.execute(null, """UPDATE OR IGNORE Client SET is_valid = 0 WHERE user_id = ? AND  id IN $clientId_ListIndexes""",
        1 + clientId_List.size) {
      bindString(0, ClientAdapter.user_idAdapter.encode(user_id))
      clientId_List.forEachIndexed { index, clientId_List_ ->
          bindString(index + 1, clientId_List_)
          }
    }
    notifyQueries(668410417) { emit ->
      emit("Client")
    }
  }

  /**
   * Writes the Proteus verification flag of one client. Of the writes here, only this one changes
   * is_verified, since insertClient leaves that column out.
   */
  public fun updateClientProteusVerificationStatus(
    is_verified: Boolean,
    user_id: QualifiedIDEntity,
    client_id: String,
  ): Unit {
    driver.execute(-1362913823, """UPDATE Client SET is_verified = ? WHERE user_id = ? AND id = ?""",
        3) {
      // Parameter order follows the SQL, so is_verified binds first even though the WHERE keys
      // come after it.
      bindBoolean(0, is_verified)
      bindString(1, ClientAdapter.user_idAdapter.encode(user_id))
      bindString(2, client_id)
    }
    notifyQueries(-1362913823) { emit ->
      emit("Client")
    }
  }

  /**
   * Keeps user_id on the query object so the same binding is reused each time a Client
   * notification makes the query re-execute.
   */
  internal inner class SelectAllClientsByUserIdQuery<out T : Any>(
    public val user_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listeners are keyed by table name, so only writes that emit Client make this query re-run.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Client", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Client", listener = listener)
    }

    /**
     * The fixed identifier lets the driver reuse the prepared statement across executions, since
     * the SQL text never changes.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-628374284, """SELECT * FROM Client WHERE user_id = ?""", mapper, 1) {
      bindString(0, ClientAdapter.user_idAdapter.encode(user_id))
    }

    override fun toString(): String = "Clients.sq:selectAllClientsByUserId"
  }

  /**
   * Holds the userIds collection rather than a prebuilt SQL string, because the placeholder count
   * depends on its size.
   */
  internal inner class SelectAllClientsByUserIdListQuery<out T : Any>(
    public val userIds: Collection<QualifiedIDEntity>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Client", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Client", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Placeholders are rebuilt on every execution, and the statement runs with a null identifier
      // because its text varies with the list size.
      val userIdsIndexes = createArguments(count = userIds.size)
      return driver.executeQuery(null, """SELECT * FROM Client WHERE user_id IN $userIdsIndexes""",
          mapper, userIds.size) {
        // No fixed parameter comes before the list, so binding starts at index 0.
        userIds.forEachIndexed { index, userIds_ ->
          bindString(index + 0, ClientAdapter.user_idAdapter.encode(userIds_))
        }
      }
    }

    override fun toString(): String = "Clients.sq:selectAllClientsByUserIdList"
  }

  /**
   * Listens to Member as well as Client, because adding or removing a conversation member changes
   * which clients match, even when no Client row changes.
   */
  internal inner class SelectAllClientsByConversationQuery<out T : Any>(
    public val conversation_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Client", "Member", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Client", "Member", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1269971121, """SELECT * FROM Client WHERE user_id IN (SELECT user FROM Member WHERE conversation = ?)""",
        mapper, 1) {
      // conversation_id goes through the Client user_id adapter; both values are
      // QualifiedIDEntity, so one adapter serves for both.
      bindString(0, ClientAdapter.user_idAdapter.encode(conversation_id))
    }

    override fun toString(): String = "Clients.sq:selectAllClientsByConversation"
  }

  /**
   * Holds both halves of the composite key, which are bound in the same order as the WHERE clause.
   */
  internal inner class SelectByUserAndClientIdQuery<out T : Any>(
    public val user_id: QualifiedIDEntity,
    public val client_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Client", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Client", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(166430699, """SELECT * FROM Client WHERE user_id = ? AND id = ?""",
        mapper, 2) {
      bindString(0, ClientAdapter.user_idAdapter.encode(user_id))
      bindString(1, client_id)
    }

    override fun toString(): String = "Clients.sq:selectByUserAndClientId"
  }

  /**
   * Holds the composite key for the single-column is_mls_capable lookup; it re-runs on Client
   * notifications such as insertClient, whose upsert can only turn the flag on.
   */
  internal inner class IsClientMLSCapableQuery<out T : Any>(
    public val user_id: QualifiedIDEntity,
    public val client_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Client", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Client", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1748160609, """SELECT is_mls_capable FROM Client WHERE user_id = ? AND id = ?""",
        mapper, 2) {
      bindString(0, ClientAdapter.user_idAdapter.encode(user_id))
      bindString(1, client_id)
    }

    override fun toString(): String = "Clients.sq:isClientMLSCapable"
  }

  /**
   * Listens to Client and Member, since membership changes and is_valid changes from
   * tryMarkAsInvalid both alter the result.
   */
  internal inner class ConversationRecipetsQuery<out T : Any>(
    public val conversation_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Client", "Member", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Client", "Member", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1105250492, """SELECT * FROM Client WHERE user_id IN (SELECT user FROM Member WHERE conversation = ?) AND is_valid = 1""",
        mapper, 1) {
      bindString(0, ClientAdapter.user_idAdapter.encode(conversation_id))
    }

    override fun toString(): String = "Clients.sq:conversationRecipets"
  }

  /**
   * Keeps conversation_id and userIdList, and rebuilds the list placeholders on each execution.
   */
  internal inner class SelectRecipientsByConversationAndUserIdQuery<out T : Any>(
    public val conversation_id: QualifiedIDEntity,
    public val userIdList: Collection<QualifiedIDEntity>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Client", "Member", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Client", "Member", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // The placeholder list follows the conversation parameter, so item i binds at i + 1; two
      // users give 1 + 2 = 3 bound values.
      val userIdListIndexes = createArguments(count = userIdList.size)
      return driver.executeQuery(null,
          """
          |SELECT *
          | FROM Client
          |  WHERE user_id IN
          |  (SELECT user FROM Member WHERE conversation = ? AND user_id IN $userIdListIndexes)
          |  AND is_valid = 1
          """.trimMargin(), mapper, 1 + userIdList.size) {
        // conversation_id is bound first because its ? precedes the list placeholders in the SQL
        // text.
        bindString(0, ClientAdapter.user_idAdapter.encode(conversation_id))
        userIdList.forEachIndexed { index, userIdList_ ->
          bindString(index + 1, ClientAdapter.user_idAdapter.encode(userIdList_))
          }
      }
    }

    override fun toString(): String = "Clients.sq:selectRecipientsByConversationAndUserId"
  }

  /**
   * Listens to User and Client, since adding a listed user or giving one a first client both
   * change the answer.
   */
  internal inner class UsersWithNotClientsQuery<out T : Any>(
    public val userIds: Collection<QualifiedIDEntity>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "Client", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "Client", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val userIdsIndexes = createArguments(count = userIds.size)
      // The LEFT JOIN keeps each listed user even with no matching client, and C.user_id IS NULL
      // then keeps only those unmatched rows. For users A with two clients and B with none, only B
      // is returned. Ids absent from User never appear.
      return driver.executeQuery(null,
          """
          |SELECT U.qualified_id
          |FROM User U
          |LEFT JOIN Client C ON U.qualified_id = C.user_id
          |WHERE U.qualified_id IN $userIdsIndexes AND C.user_id IS NULL
          """.trimMargin(), mapper, userIds.size) {
        // Ids are encoded with UserAdapter because they are compared against User.qualified_id,
        // and binding starts at 0 since no other parameter comes first.
        userIds.forEachIndexed { index, userIds_ ->
          bindString(index + 0, UserAdapter.qualified_idAdapter.encode(userIds_))
        }
      }
    }

    override fun toString(): String = "Clients.sq:usersWithNotClients"
  }
}
