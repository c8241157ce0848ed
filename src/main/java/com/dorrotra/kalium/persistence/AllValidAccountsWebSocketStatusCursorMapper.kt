/*
 * Turns one result row into a T: column 0 is decoded into an id by the accounts id adapter and
 * column 1 is read as a boolean, and a null in either column throws.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class AllValidAccountsWebSocketStatusCursorMapper<out T : Any> (
    private val mapper: (QualifiedIDEntity, Boolean) -> T,
    private val queries: AccountsQueries
) : (SqlCursor) -> T {
    override fun invoke(cursor: SqlCursor): T {
        return mapper.invoke(
            queries.AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
            cursor.getBoolean(1)!!
        )
    }
}
