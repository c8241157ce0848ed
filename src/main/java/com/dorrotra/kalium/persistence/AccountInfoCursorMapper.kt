/*
 * Turns one result row into a T: column 0 must hold the id, decoded by the accounts id adapter,
 * and throws if null, while a null column 1 gives a null logout reason.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

internal class AccountInfoCursorMapper<out T : Any> (
    private val mapper: (QualifiedIDEntity, LogoutReason?) -> T,
    private val queries: AccountsQueries
) : (SqlCursor) -> T {
    override fun invoke(cursor: SqlCursor): T {
        return mapper.invoke(
            queries.AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
            cursor.getString(1)?.let { queries.AccountsAdapter.logout_reasonAdapter.decode(it) }
        )
    }
}
