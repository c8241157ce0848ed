/*
 * Reads one 36-column conversation row from the cursor and hands the values, in column order, to a
 * FunctionN mapper. Columns with adapters are decoded through the conversation adapters of the
 * given queries. The others pass on as raw strings, longs or booleans. The argument order must
 * match the receiving function, such as SelectConversationsByMemberRowFactory, which casts purely
 * by position.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

internal class SelectConversationsByMemberMapper(
    private val mapper: FunctionN<*>,
    private val queries: MembersQueries,
) : Function1<SqlCursor, Any?> {
  override fun invoke(p1: SqlCursor): Any? {
    // Columns read with !! throw NullPointerException on SQL NULL. Those read with ?.let, such as
    // 13, 27, 33 and 34, pass null through without calling their adapter. Plain reads like 1, 20,
    // 21 and 22 pass null as is.
    return mapper(
      p1.getString(0)!!.let {
        queries.ConversationAdapter.qualified_idAdapter.decode(it)
      },
      p1.getString(1),
      p1.getString(2)!!.let {
        queries.ConversationAdapter.typeAdapter.decode(it)
      },
      p1.getString(3),
      p1.getString(4),
      p1.getString(5)!!.let {
        queries.ConversationAdapter.mls_group_stateAdapter.decode(it)
      },
      p1.getLong(6)!!,
      p1.getString(7),
      p1.getString(8)!!.let {
        queries.ConversationAdapter.protocolAdapter.decode(it)
      },
      p1.getString(9)!!.let {
        queries.ConversationAdapter.muted_statusAdapter.decode(it)
      },
      p1.getLong(10)!!,
      p1.getString(11)!!,
      p1.getLong(12)!!.let {
        // Date columns are read with getLong, so they are stored as integers and become typed
        // values only through their adapters. Column 13 takes this path only when it is not null.
        queries.ConversationAdapter.last_modified_dateAdapter.decode(it)
      },
      p1.getLong(13)?.let { queries.ConversationAdapter.last_notified_dateAdapter.decode(it) },
      p1.getLong(14)!!.let {
        queries.ConversationAdapter.last_read_dateAdapter.decode(it)
      },
      p1.getString(15)!!.let {
        // The access list and the access role list each sit in a single string column and are
        // turned into lists only by their adapters.
        queries.ConversationAdapter.access_listAdapter.decode(it)
      },
      p1.getString(16)!!.let {
        queries.ConversationAdapter.access_role_listAdapter.decode(it)
      },
      p1.getLong(17)!!.let {
        queries.ConversationAdapter.mls_last_keying_material_update_dateAdapter.decode(it)
      },
      p1.getString(18)!!.let {
        queries.ConversationAdapter.mls_cipher_suiteAdapter.decode(it)
      },
      p1.getString(19)!!.let {
        queries.ConversationAdapter.receipt_modeAdapter.decode(it)
      },
      p1.getString(20),
      p1.getLong(21),
      p1.getLong(22),
      p1.getBoolean(23)!!,
      p1.getBoolean(24)!!,
      p1.getBoolean(25)!!,
      p1.getBoolean(26)!!,
      p1.getLong(27)?.let {
        // The archive time is optional: a NULL here skips the adapter and reaches the mapper as
        // null.
        queries.ConversationAdapter.archived_date_timeAdapter.decode(it)
      },
      p1.getString(28)!!.let {
        queries.ConversationAdapter.verification_statusAdapter.decode(it)
      },
      p1.getString(29)!!.let {
        queries.ConversationAdapter.proteus_verification_statusAdapter.decode(it)
      },
      p1.getBoolean(30)!!,
      p1.getString(31)!!.let {
        queries.ConversationAdapter.legal_hold_statusAdapter.decode(it)
      },
      p1.getBoolean(32)!!,
      p1.getString(33)?.let {
        // The channel access and add permission columns are optional. A NULL skips decoding, so
        // the mapper must accept null at positions 33 and 34.
        queries.ConversationAdapter.channel_accessAdapter.decode(it)
      },
      p1.getString(34)?.let { queries.ConversationAdapter.channel_add_permissionAdapter.decode(it) },
      p1.getString(35)
    )
  }
}
