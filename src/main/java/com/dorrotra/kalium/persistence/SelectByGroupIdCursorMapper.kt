/*
 * Reads a conversation row from a SQLDelight cursor column by column and passes the 36 results, in
 * order, to a FunctionN mapper. Stored strings and longs are converted into domain types through
 * the ConversationAdapter held by the queries object. Because the mapper is untyped, it receives a
 * vararg array and must check the count and cast each slot itself, as SelectByGroupIdRowMapper
 * does. The column order here, the mapper's slot order and the query's select list must stay
 * aligned.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

// Decodes one result row and hands its 36 columns to the given mapper.
internal class SelectByGroupIdCursorMapper<T>(
  private val mapper: FunctionN<T>,
  private val queries: ConversationsQueries
) : Lambda<T>(1), Function1<SqlCursor, T> {
    /**
     * Columns read with !! must be non-NULL in the database, or a NullPointerException is thrown.
     * Columns read with ?.let, such as 13, 27, 33 and 34, skip the adapter and pass null.
     * Timestamp columns 12, 13, 14, 17 and 27 are stored as longs and decoded to Instant, while
     * enums and lists are decoded from strings. Plain nullable columns such as 1, 21 and 35 pass
     * through undecoded.
     */
    override fun invoke(cursor: SqlCursor): T = mapper.invoke(
          cursor.getString(0)!!.let { queries.ConversationAdapter.qualified_idAdapter.decode(it) }
					, cursor.getString(1)
					, cursor.getString(2)!!.let { queries.ConversationAdapter.typeAdapter.decode(it) }
					, cursor.getString(3)
					, cursor.getString(4)
					, cursor.getString(5)!!.let { queries.ConversationAdapter.mls_group_stateAdapter.decode(it) }
					, cursor.getLong(6)!!
					, cursor.getString(7)
					, cursor.getString(8)!!.let { queries.ConversationAdapter.protocolAdapter.decode(it) }
					, cursor.getString(9)!!.let { queries.ConversationAdapter.muted_statusAdapter.decode(it) }
					, cursor.getLong(10)!!
					, cursor.getString(11)!!
					, cursor.getLong(12)!!.let { queries.ConversationAdapter.last_modified_dateAdapter.decode(it) }
					, cursor.getLong(13)?.let { queries.ConversationAdapter.last_notified_dateAdapter.decode(it) }
					, cursor.getLong(14)!!.let { queries.ConversationAdapter.last_read_dateAdapter.decode(it) }
					, cursor.getString(15)!!.let { queries.ConversationAdapter.access_listAdapter.decode(it) }
					, cursor.getString(16)!!.let { queries.ConversationAdapter.access_role_listAdapter.decode(it) }
					, cursor.getLong(17)!!.let { queries.ConversationAdapter.mls_last_keying_material_update_dateAdapter.decode(it) }
					, cursor.getString(18)!!.let { queries.ConversationAdapter.mls_cipher_suiteAdapter.decode(it) }
					, cursor.getString(19)!!.let { queries.ConversationAdapter.receipt_modeAdapter.decode(it) }
					, cursor.getString(20)
					, cursor.getLong(21)
					, cursor.getLong(22)
					, cursor.getBoolean(23)!!
					, cursor.getBoolean(24)!!
					, cursor.getBoolean(25)!!
					, cursor.getBoolean(26)!!
					, cursor.getLong(27)?.let { queries.ConversationAdapter.archived_date_timeAdapter.decode(it) }
					, cursor.getString(28)!!.let { queries.ConversationAdapter.verification_statusAdapter.decode(it) }
					, cursor.getString(29)!!.let { queries.ConversationAdapter.proteus_verification_statusAdapter.decode(it) }
					, cursor.getBoolean(30)!!
					, cursor.getString(31)!!.let { queries.ConversationAdapter.legal_hold_statusAdapter.decode(it) }
					, cursor.getBoolean(32)!!
					, cursor.getString(33)?.let { queries.ConversationAdapter.channel_accessAdapter.decode(it) }
					, cursor.getString(34)?.let { queries.ConversationAdapter.channel_add_permissionAdapter.decode(it) }
					, cursor.getString(35) )
}
