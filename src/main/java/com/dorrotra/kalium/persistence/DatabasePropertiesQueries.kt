/*
 * Runs database setup statements that store the self user id and turn on foreign key checks.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public class DatabasePropertiesQueries(
    driver: SqlDriver,
    private val SelfUserAdapter: SelfUser.Adapter,
) : TransacterImpl(driver) {
    public fun insertSelfUserId(id: QualifiedIDEntity) {
        // On a constraint conflict, OR IGNORE skips the insert rather than throwing.
        driver.execute(22_035_433, """INSERT OR IGNORE INTO SelfUser(id) VALUES(?)""", 1) {
            bindString(0, SelfUserAdapter.idAdapter.encode(id))
        }
        notifyQueries(22_035_433) { emit ->
            emit("SelfUser")
        }
    }

    /**
     * Turns on foreign key enforcement for the connection.
     */
    public fun enableForeignKeyContraints() {
        // Binds no arguments and notifies no listeners, unlike insertSelfUserId.
        driver.execute(-1_831_306_671, """PRAGMA foreign_keys = 1""", 0)
    }
}
