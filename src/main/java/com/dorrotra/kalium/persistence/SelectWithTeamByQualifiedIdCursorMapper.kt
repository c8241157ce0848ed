/*
 * Reads one row of 24 columns from a SqlCursor and hands the values to a generic mapper function.
 * Columns stored in an encoded form are decoded through the matching adapters on
 * usersQueries.UserAdapter before the call. The 24 positions line up with the arguments that
 * SelectWithTeamByQualifiedIdRowMapper expects.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

internal class SelectWithTeamByQualifiedIdCursorMapper(
    private val mapper: FunctionN<Any>,
    private val usersQueries: UsersQueries,
) : Function1<SqlCursor, Any> {
    override fun invoke(cursor: SqlCursor): Any {
        // Non-null columns use !!, so a NULL in one of them throws a NullPointerException.
        // Nullable encoded columns go through ?.let, so a NULL stays null and the adapter is never
        // called for it.
        return mapper.invoke(
            usersQueries.UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
            cursor.getString(1),
            cursor.getString(2),
            cursor.getString(3),
            cursor.getString(4),
            usersQueries.UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
            cursor.getString(6),
            usersQueries.UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
            cursor.getString(8)?.let {
                usersQueries.UserAdapter.preview_asset_idAdapter.decode(it)
            },
            cursor.getString(9)?.let {
                usersQueries.UserAdapter.complete_asset_idAdapter.decode(it)
            },
            usersQueries.UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
            usersQueries.UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
            cursor.getString(12)?.let {
                usersQueries.UserAdapter.bot_serviceAdapter.decode(it)
            },
            cursor.getBoolean(13)!!,
            cursor.getBoolean(14)!!,
            cursor.getLong(15)?.let {
                // Column 15 is read as a Long and decoded into the optional expiry value only when
                // it is present.
                usersQueries.UserAdapter.expires_atAdapter.decode(it)
            },
            cursor.getBoolean(16)!!,
            cursor.getString(17)?.let {
                usersQueries.UserAdapter.supported_protocolsAdapter.decode(it)
            },
            cursor.getString(18)?.let {
                usersQueries.UserAdapter.active_one_on_one_conversation_idAdapter.decode(it)
            },
            cursor.getLong(19)!!,
            cursor.getLong(20)!!,
            cursor.getString(21),
            cursor.getString(22),
            cursor.getString(23))
    }
}
