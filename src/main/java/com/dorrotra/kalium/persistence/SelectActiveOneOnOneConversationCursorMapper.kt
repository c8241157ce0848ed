/*
 * Turns the current row of a SqlCursor into whatever the supplied 36-argument mapper builds. It
 * reads columns 0 through 35 by position and decodes the typed columns with the adapters on
 * queries.ConversationAdapter. It then passes all 36 values to mapper in column order. The column
 * order of the query, the order of reads here and the parameter order of the mapper must stay
 * aligned, because nothing checks them by name.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

/**
 * The mapper is called once per row with 36 positional values. The queries object supplies the
 * column adapters, which turn stored strings and longs into the entity's types.
 */
internal class SelectActiveOneOnOneConversationCursorMapper(
    private val mapper: FunctionN<Any>,
    private val queries: ConversationsQueries
) : Function1<SqlCursor, Any> {
    /**
     * Each column read with !! must be non-null. A SQL NULL in one of them throws a
     * NullPointerException before mapper runs. Columns 13, 27, 33 and 34 go through ?.let, so a
     * NULL there becomes null without calling the adapter. Columns 21 and 22 are passed as raw
     * Long? with no adapter. For example, a NULL in column 13 gives last_notified_date = null,
     * while a NULL in column 12 aborts the row.
     */
    override operator fun invoke(cursor: SqlCursor): Any = mapper.invoke(
        queries.ConversationAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
        cursor.getString(1),
        queries.ConversationAdapter.typeAdapter.decode(cursor.getString(2)!!),
        cursor.getString(3),
        cursor.getString(4),
        queries.ConversationAdapter.mls_group_stateAdapter.decode(cursor.getString(5)!!),
        cursor.getLong(6)!!,
        cursor.getString(7),
        queries.ConversationAdapter.protocolAdapter.decode(cursor.getString(8)!!),
        queries.ConversationAdapter.muted_statusAdapter.decode(cursor.getString(9)!!),
        cursor.getLong(10)!!,
        cursor.getString(11)!!,
        queries.ConversationAdapter.last_modified_dateAdapter.decode(cursor.getLong(12)!!),
        cursor.getLong(13)?.let{ queries.ConversationAdapter.last_notified_dateAdapter.decode(it) },
        queries.ConversationAdapter.last_read_dateAdapter.decode(cursor.getLong(14)!!),
        queries.ConversationAdapter.access_listAdapter.decode(cursor.getString(15)!!),
        queries.ConversationAdapter.access_role_listAdapter.decode(cursor.getString(16)!!),
        queries.ConversationAdapter.mls_last_keying_material_update_dateAdapter.decode(cursor.getLong(17)!!),
        queries.ConversationAdapter.mls_cipher_suiteAdapter.decode(cursor.getString(18)!!),
        queries.ConversationAdapter.receipt_modeAdapter.decode(cursor.getString(19)!!),
        cursor.getString(20),
        cursor.getLong(21),
        cursor.getLong(22),
        cursor.getBoolean(23)!!,
        cursor.getBoolean(24)!!,
        cursor.getBoolean(25)!!,
        cursor.getBoolean(26)!!,
        cursor.getLong(27)?.let{ queries.ConversationAdapter.archived_date_timeAdapter.decode(it) },
        queries.ConversationAdapter.verification_statusAdapter.decode(cursor.getString(28)!!),
        queries.ConversationAdapter.proteus_verification_statusAdapter.decode(cursor.getString(29)!!),
        cursor.getBoolean(30)!!,
        queries.ConversationAdapter.legal_hold_statusAdapter.decode(cursor.getString(31)!!),
        cursor.getBoolean(32)!!,
        cursor.getString(33)?.let{ queries.ConversationAdapter.channel_accessAdapter.decode(it) },
        cursor.getString(34)?.let{ queries.ConversationAdapter.channel_add_permissionAdapter.decode(it) },
        cursor.getString(35)
    )
}
