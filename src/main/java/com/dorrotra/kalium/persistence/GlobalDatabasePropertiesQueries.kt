package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Connection settings of the global database.
 */
public class GlobalDatabasePropertiesQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Turns on foreign keys for this connection, so deleting an account also deletes the
     * CurrentAccount row pointing to it.
     */
    public fun enableForeignKeyContraints() {
        driver.execute(-1_831_306_671, """PRAGMA foreign_keys = 1""", 0)
    }
}
