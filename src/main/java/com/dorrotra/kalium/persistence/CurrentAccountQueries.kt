/*
 * Reads and writes the single CurrentAccount row, always at id 1, and looks up the selected
 * account in Accounts. The update method notifies listeners of the CurrentAccount table, so a
 * Query from currentAccountInfo that is being observed can rerun.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

/**
 * Queries for reading and updating the currently selected account.
 */
public class CurrentAccountQueries(
    driver: SqlDriver,
    private val CurrentAccountAdapter: CurrentAccount.Adapter,
    private val AccountsAdapter: Accounts.Adapter,
) : TransacterImpl(driver) {
    /**
     * The subquery gives CurrentAccount's user_id; when it is NULL or row 1 is missing, `id =
     * NULL` matches nothing and no row returns. Column 0 is decoded as non-null, and column 1 only
     * when present.
     */
    public fun <T : Any> currentAccountInfo(mapper: (
        id: QualifiedIDEntity,
        logout_reason: LogoutReason?,
    ) -> T): Query<T> = Query(-1_916_508_346, arrayOf("Accounts", "CurrentAccount"), driver, "CurrentAccount.sq", "currentAccountInfo",
            "SELECT id, logout_reason FROM Accounts WHERE id = (SELECT user_id FROM CurrentAccount WHERE id = 1)") { cursor ->
        mapper(
            AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
            cursor.getString(1)?.let { AccountsAdapter.logout_reasonAdapter.decode(it) }
        )
    }

    public fun currentAccountInfo(): Query<CurrentAccountInfo> = currentAccountInfo { id, logout_reason ->
        CurrentAccountInfo(
            id = id,
            logout_reason = logout_reason
        )
    }

    /**
     * Update the given [user_id] for current logged account
     */
    public fun update(user_id: QualifiedIDEntity?) {
        // INSERT OR REPLACE keeps one row keyed by id 1, overwriting the previous selection.
        driver.execute(-422_703_923, """INSERT OR REPLACE INTO CurrentAccount (id, user_id) VALUES (1, ?)""", 1) {
            // A null user_id binds as NULL, clearing the selection.
            bindString(0, user_id?.let { CurrentAccountAdapter.user_idAdapter.encode(it) })
        }
        notifyQueries(-422_703_923) { emit ->
            emit("CurrentAccount")
        }
    }
}
