/*
 * Writes a conversation row through the SQL driver, using the adapters in Conversation.Adapter to
 * turn typed fields into stored strings and longs. insertConversation runs one statement: a new
 * qualified_id inserts a full row, while an existing one only has its three dates moved forward.
 * After the write, listeners on the Conversation and Message tables are notified. TransacterImpl
 * lets callers wrap the call in a transaction.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlinx.datetime.Instant

/**
 * The adapter set fixes how each typed column is encoded, so reads of these columns need matching
 * adapters to decode them.
 */
class MigrationQueries(
    driver: SqlDriver,
    private val ConversationAdapter: Conversation.Adapter
) : TransacterImpl(driver) {
    /**
     * Each argument maps to one placeholder in column order; name, team_id, mls_group_id and
     * last_notified_date may be stored as NULL.
     */
    fun insertConversation(
        qualified_id: QualifiedIDEntity,
        name: String?,
        type: ConversationEntity.Type,
        team_id: String?,
        mls_group_id: String?,
        mls_group_state: ConversationEntity.GroupState,
        mls_epoch: Long,
        protocol: ConversationEntity.Protocol,
        muted_status: ConversationEntity.MutedStatus,
        muted_time: Long,
        creator_id: String,
        last_modified_date: Instant,
        last_notified_date: Instant?,
        access_list: List<ConversationEntity.Access>,
        access_role_list: List<ConversationEntity.AccessRole>,
        last_read_date: Instant,
        mls_last_keying_material_update_date: Instant,
        mls_cipher_suite: ConversationEntity.CipherSuite
    ) {
    // On a qualified_id conflict the row keeps its other columns, and each date becomes the later
    // of the stored and incoming value. For example, a stored last_read_date of 200 with an
    // incoming 150 stays 200, while an incoming 250 replaces it. A NULL on either side makes the
    // comparison not true, so the incoming value is taken. The trailing 18 is the parameter count,
    // matching indexes 0–17.
    driver.execute(155320758, """
    |INSERT OR IGNORE INTO Conversation(qualified_id, name, type, team_id, mls_group_id, mls_group_state, mls_epoch, protocol, muted_status, muted_time, creator_id, last_modified_date, last_notified_date, access_list, access_role_list, last_read_date, mls_last_keying_material_update_date, mls_cipher_suite)
    |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)
    |ON CONFLICT(qualified_id) DO UPDATE SET
    |    last_read_date =
    |        CASE WHEN
    |            last_read_date > excluded.last_read_date
    |            THEN last_read_date
    |            ELSE excluded.last_read_date END,
    |    last_modified_date =
    |        CASE WHEN last_modified_date > excluded.last_modified_date
    |            THEN last_modified_date
    |            ELSE excluded.last_modified_date END,
    |    last_notified_date =
    |        CASE WHEN last_notified_date > excluded.last_notified_date
    |            THEN last_notified_date
    |            ELSE excluded.last_notified_date END
    """.trimMargin(), 18) {
    // Bind indexes are zero-based and follow the column list exactly; reordering either side would
    // store values in the wrong columns.
    bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
    bindString(1, name)
    bindString(2, ConversationAdapter.typeAdapter.encode(type))
    bindString(3, team_id)
    bindString(4, mls_group_id)
    bindString(5, ConversationAdapter.mls_group_stateAdapter.encode(mls_group_state))
    bindLong(6, mls_epoch)
    bindString(7, ConversationAdapter.protocolAdapter.encode(protocol))
    bindString(8, ConversationAdapter.muted_statusAdapter.encode(muted_status))
    bindLong(9, muted_time)
    bindString(10, creator_id)
    bindLong(11, ConversationAdapter.last_modified_dateAdapter.encode(last_modified_date))
    // A null date skips the adapter and binds NULL, since the adapter only encodes a present
    // Instant.
    bindLong(12, last_notified_date?.let { ConversationAdapter.last_notified_dateAdapter.encode(it) })
    bindString(13, ConversationAdapter.access_listAdapter.encode(access_list))
    bindString(14, ConversationAdapter.access_role_listAdapter.encode(access_role_list))
    bindLong(15, ConversationAdapter.last_read_dateAdapter.encode(last_read_date))
    bindLong(16, ConversationAdapter.mls_last_keying_material_update_dateAdapter.encode(mls_last_keying_material_update_date))
    bindString(17, ConversationAdapter.mls_cipher_suiteAdapter.encode(mls_cipher_suite))
    }.also {
      // Uses the same identifier as the execute call and emits both table names, so anything
      // listening on Conversation or Message learns of the change after the write.
      notifyQueries(155320758) { emit ->
      emit("Conversation")
      emit("Message")
      }
    }
    }
}
