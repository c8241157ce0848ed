/*
 * Implements the global database by building its SQLDelight query objects over one shared driver,
 * and defines the schema for accounts, the current account and server configurations. The Schema
 * object creates the latest layout (version 8) directly on an empty database, and upgrades older
 * databases through migrateInternal. In migrateInternal, each version block runs only when the
 * range from oldVersion to newVersion crosses that version. migrate splits that work around
 * AfterVersion callbacks, so each callback runs against the schema as it stands right after its
 * version. The query objects hold no state of their own beyond the driver and the adapters handed
 * to them here.
 */
package com.dorrotra.kalium.persistence.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.dorrotra.kalium.persistence.Accounts
import com.dorrotra.kalium.persistence.AccountsQueries
import com.dorrotra.kalium.persistence.CurrentAccount
import com.dorrotra.kalium.persistence.CurrentAccountQueries
import com.dorrotra.kalium.persistence.GlobalDatabase
import com.dorrotra.kalium.persistence.GlobalDatabasePropertiesQueries
import com.dorrotra.kalium.persistence.ServerConfiguration
import com.dorrotra.kalium.persistence.ServerConfigurationQueries

@SuppressWarnings("MagicNumber")
internal class GlobalDatabaseImpl(
    driver: SqlDriver,
    accountsAdapter: Accounts.Adapter,
    currentAccountAdapter: CurrentAccount.Adapter,
    serverConfigurationAdapter: ServerConfiguration.Adapter
) : TransacterImpl(driver),
    GlobalDatabase {
    /**
     * Accounts queries also get the server configuration adapter, and the queries built below get
     * the accounts adapter, so each is constructed with adapters beyond its own table's.
     */
    override val accountsQueries: AccountsQueries = AccountsQueries(driver, accountsAdapter, serverConfigurationAdapter)
    override val currentAccountQueries: CurrentAccountQueries = CurrentAccountQueries(driver, currentAccountAdapter, accountsAdapter)
    /**
     * Built from the driver alone, with no column adapter.
     */
    override val globalDatabasePropertiesQueries: GlobalDatabasePropertiesQueries = GlobalDatabasePropertiesQueries(driver)
    override val serverConfigurationQueries: ServerConfigurationQueries = ServerConfigurationQueries(
        driver,
        serverConfigurationAdapter,
        accountsAdapter
    )

    /**
     * create writes the version 8 layout in one go, so every column a migration adds (such as
     * managed_by or lastBlackListCheck) must also appear in create, and raising version needs a
     * new guarded block in migrateInternal.
     */
    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 8

        // Runs only on an empty database: no migration runs afterwards, so these statements alone
        // must produce the same tables that migrating from version 1 would.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            driver.execute(
                identifier = null, sql = """
                            |CREATE TABLE Accounts (
                            |    id TEXT PRIMARY KEY NOT NULL,
                            |    scim_external_id TEXT,
                            |    subject TEXT,
                            |    tenant TEXT,
                            |    server_config_id TEXT NOT NULL,
                            |    logout_reason TEXT,
                            |    isPersistentWebSocketEnabled INTEGER NOT NULL DEFAULT 0,
                            |    managed_by TEXT
                            |)
                            """.trimMargin(),
                parameters = 0
            )
            // With SQLite foreign key enforcement on, deleting an Accounts row also deletes the
            // CurrentAccount row whose user_id points to it.
            driver.execute(
                identifier = null, sql = """
                            |CREATE TABLE CurrentAccount (
                            |    id INTEGER PRIMARY KEY NOT NULL,
                            |    user_id TEXT,
                            |    FOREIGN KEY(user_id) REFERENCES Accounts(id) ON DELETE CASCADE
                            |)
                            """.trimMargin(),
                parameters = 0
            )
            // SQLite treats NULLs in a UNIQUE constraint as distinct, so two rows with equal
            // title, URLs and proxy values but a NULL domain do not conflict.
            driver.execute(
                identifier = null, sql = """
                            |CREATE TABLE ServerConfiguration (
                            |    id TEXT PRIMARY KEY NOT NULL,
                            |    title TEXT NOT NULL,
                            |    apiBaseUrl TEXT NOT NULL,
                            |    accountBaseUrl TEXT NOT NULL,
                            |    webSocketBaseUrl TEXT NOT NULL,
                            |    blackListUrl TEXT NOT NULL,
                            |    teamsUrl TEXT NOT NULL,
                            |    websiteUrl TEXT NOT NULL,
                            |    isOnPremises INTEGER NOT NULL,
                            |    domain TEXT,
                            |    commonApiVersion INTEGER NOT NULL,
                            |    federation INTEGER NOT NULL,
                            |    apiProxyHost TEXT,
                            |    apiProxyNeedsAuthentication INTEGER,
                            |    apiProxyPort INTEGER,
                            |    lastBlackListCheck TEXT,
                            |    CONSTRAINT server_config_unique UNIQUE (title, apiBaseUrl, webSocketBaseUrl, domain, apiProxyHost, apiProxyPort)
                            |)
                            """.trimMargin(),
                parameters = 0
            )
            return QueryResult.Unit
        }

        // Each block is guarded by oldVersion <= k && newVersion > k and moves the schema from k
        // to k+1; blocks run in ascending order so later ones can rely on earlier columns. For
        // example, (3, 6) runs blocks 3, 4 and 5, and equal versions run nothing.
        @Suppress("LongMethod")
        private fun migrateInternal(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long
        ): QueryResult.Value<Unit> {
            // The three proxy columns are nullable with no default, so existing rows get NULL in
            // them.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(
                    identifier = null, sql = """
                |ALTER TABLE ServerConfiguration
                |ADD COLUMN proxyApi TEXT
                """.trimMargin(),
                    parameters = 0
                )
                driver.execute(
                    identifier = null, sql = """
                |ALTER TABLE ServerConfiguration
                |ADD COLUMN proxyNeedsAuthentication INTEGER
                """.trimMargin(),
                    parameters = 0
                )
                driver.execute(
                    identifier = null, sql = """
                |ALTER TABLE ServerConfiguration
                |ADD COLUMN proxyPort INTEGER
                """.trimMargin(),
                    parameters = 0
                )
            }
            // After the renames, the proxy columns are the last three, as block 1 appended them,
            // so the rebuilt table below lines up with the old one column by column;
            // lastBlackListCheck is not yet part of this layout and is added in block 5.
            if (oldVersion <= 2 && newVersion > 2) {
                // --------------------------- Fixed a typo ServerConfiguration::proxyApi to apiProxyHost
                // disable Foreign Key checks
                driver.execute(identifier = null, sql = """PRAGMA foreign_keys=off""", parameters = 0)
                driver.execute(
                    identifier = null, sql = """
                |ALTER TABLE ServerConfiguration RENAME COLUMN proxyApi TO apiProxyHost""".trimMargin(), parameters = 0
                )
                driver.execute(
                    identifier = null, sql = """
                |ALTER TABLE ServerConfiguration RENAME COLUMN proxyNeedsAuthentication TO apiProxyNeedsAuthentication""".trimMargin(), parameters = 0
                )
                driver.execute(
                    identifier = null, sql = """
                |ALTER TABLE ServerConfiguration RENAME COLUMN proxyPort TO apiProxyPort""".trimMargin(), parameters = 0
                )
                // Moves the existing rows aside so a new table with the declared layout and unique
                // constraint can take the original name.
                driver.execute(
                    identifier = null, sql = """
                        |ALTER TABLE ServerConfiguration RENAME TO oldServerConfiguration
                    """.trimMargin(), parameters = 0
                )
                driver.execute(
                    identifier = null, sql = """
                            |CREATE TABLE ServerConfiguration (
                            |    id TEXT PRIMARY KEY NOT NULL,
                            |    title TEXT NOT NULL,
                            |    apiBaseUrl TEXT NOT NULL,
                            |    accountBaseUrl TEXT NOT NULL,
                            |    webSocketBaseUrl TEXT NOT NULL,
                            |    blackListUrl TEXT NOT NULL,
                            |    teamsUrl TEXT NOT NULL,
                            |    websiteUrl TEXT NOT NULL,
                            |    isOnPremises INTEGER NOT NULL,
                            |    domain TEXT,
                            |    commonApiVersion INTEGER NOT NULL,
                            |    federation INTEGER NOT NULL,
                            |    apiProxyHost TEXT,
                            |    apiProxyNeedsAuthentication INTEGER,
                            |    apiProxyPort INTEGER,
                            |    CONSTRAINT server_config_unique UNIQUE (title, apiBaseUrl, webSocketBaseUrl, domain, apiProxyHost, apiProxyPort)
                            |)
                """.trimMargin(),
                    parameters = 0
                )
                // SELECT * copies by column position, which works because the old and new column
                // orders match; a row pair that breaks server_config_unique makes this insert
                // fail.
                driver.execute(
                    identifier = null, sql = """
                            |INSERT INTO ServerConfiguration SELECT * FROM oldServerConfiguration
                """.trimMargin(),
                    parameters = 0
                )
                // add foreign keys checks again
                driver.execute(identifier = null, sql = """PRAGMA foreign_keys=on""", parameters = 0)
                driver.execute(
                    identifier = null, sql = """
                            |DROP TABLE oldServerConfiguration
                """.trimMargin(), parameters = 0
                )
            }

            // SQLite needs a non-null default to add a NOT NULL column to a table with rows;
            // existing accounts get 0.
            if (oldVersion <= 3 && newVersion > 3) {
                driver.execute(
                    identifier = null, sql = """
                |ALTER TABLE Accounts
                |ADD COLUMN isPersistentWebSocketEnabled INTEGER NOT NULL DEFAULT(0)
                """.trimMargin(),
                    parameters = 0
                )
            }
            // Only the seven columns listed below survive the rebuild; any other column in the old
            // Accounts table is dropped with it.
            if (oldVersion <= 4 && newVersion > 4) {
                // rebuild the Accounts table through a temporary copy
                driver.execute(
                    identifier = null, sql = """
                        |CREATE TEMPORARY TABLE AccountsMigration (
                        |    id TEXT PRIMARY KEY NOT NULL,
                        |    scim_external_id TEXT,
                        |    subject TEXT,
                        |    tenant TEXT,
                        |    server_config_id TEXT NOT NULL,
                        |    logout_reason TEXT,
                        |    isPersistentWebSocketEnabled INTEGER NOT NULL
                        |)""".trimMargin(),
                    parameters = 0
                )

                // Columns are named explicitly, so the copy does not depend on the order in which
                // earlier ALTER statements appended them.
                driver.execute(
                    identifier = null, sql = """
                        |INSERT INTO AccountsMigration
                        |SELECT
                        |    id,
                        |    scim_external_id,
                        |    subject,
                        |    tenant,
                        |    server_config_id,
                        |    logout_reason,
                        |    isPersistentWebSocketEnabled
                        |FROM Accounts""".trimMargin(), parameters = 0
                )

                // The rows now live only in the temporary table until the insert below restores
                // them.
                driver.execute(identifier = null, sql = """DROP TABLE IF EXISTS Accounts""", parameters = 0)

                driver.execute(
                    identifier = null, sql = """
                        |CREATE TABLE Accounts (
                        |    id TEXT PRIMARY KEY NOT NULL,
                        |    scim_external_id TEXT,
                        |    subject TEXT,
                        |    tenant TEXT,
                        |    server_config_id TEXT NOT NULL,
                        |    logout_reason TEXT,
                        |    isPersistentWebSocketEnabled INTEGER NOT NULL DEFAULT 0
                        |)""".trimMargin(),
                    parameters = 0
                )

                // Restores every saved row into the recreated table under the same ids.
                driver.execute(
                    identifier = null, sql = """
                        |INSERT INTO Accounts
                        |SELECT
                        |    id,
                        |    scim_external_id,
                        |    subject,
                        |    tenant,
                        |    server_config_id,
                        |    logout_reason,
                        |    isPersistentWebSocketEnabled
                        |FROM AccountsMigration""".trimMargin(), parameters = 0
                )

                // Removes the temporary copy once Accounts holds the data again.
                driver.execute(identifier = null, sql = """DROP TABLE IF EXISTS AccountsMigration""", parameters = 0)
            }
            // Nullable column, so existing server configurations read NULL until it is set.
            if (oldVersion <= 5 && newVersion > 5) {
                driver.execute(
                    identifier = null, sql = """
                |ALTER TABLE ServerConfiguration
                |ADD COLUMN lastBlackListCheck TEXT
                """.trimMargin(),
                    parameters = 0
                )
            }
            // Nullable column, so existing accounts read NULL for managed_by.
            if (oldVersion <= 6 && newVersion > 6) {
                driver.execute(
                    identifier = null, sql = """
                |ALTER TABLE Accounts
                |ADD COLUMN managed_by TEXT
                """.trimMargin(),
                    parameters = 0
                )
            }
            // Data-only step: a row with commonApiVersion 3 becomes 2, while rows holding any
            // other value are left as they are.
            if (oldVersion <= 7 && newVersion > 7) {
                driver.execute(
                    identifier = null, sql = """
                            |UPDATE ServerConfiguration SET commonApiVersion = 2 WHERE commonApiVersion = 3
                    """.trimMargin(), parameters = 0
                )
            }
            return QueryResult.Unit
        }

        // Runs schema steps up to each callback's version, then the callback, then continues.
        // Example: oldVersion 2, newVersion 8, callbacks after 4 and 9. The callback after 9 is
        // dropped. migrateInternal(2, 5) runs blocks 2 to 4, then the callback after 4 runs, then
        // migrateInternal(5, 8) runs blocks 5 to 7.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> {
            // Works on a mutable copy, so filtering and sorting leave the caller's vararg array
            // untouched.
            val callbacksList = callbacks.toMutableList()
            // Keeps callbacks with oldVersion <= afterVersion < newVersion; one at afterVersion 1
            // is skipped when upgrading from 2, as that schema state has already passed.
            callbacksList.removeAll { oldVersion > it.afterVersion || it.afterVersion >= newVersion }
            // Ascending order keeps currentVersion rising. The sort is stable, so two callbacks
            // with the same afterVersion run in their given order. The second of those triggers
            // migrateInternal with equal versions, which runs nothing.
            callbacksList.sortWith { o1, o2 -> o1.afterVersion.compareTo(o2.afterVersion) }

            var currentVersion = oldVersion
            callbacksList.forEach {
                migrateInternal(
                    driver,
                    currentVersion,
                    it.afterVersion + 1
                )
                it.block(driver)
                currentVersion = it.afterVersion + 1
            }
            // Covers the steps after the last callback, or the whole upgrade when there are no
            // callbacks; if oldVersion is already at or above newVersion, nothing runs.
            if (currentVersion < newVersion) migrateInternal(
                driver,
                currentVersion,
                newVersion
            )
            return QueryResult.Unit
        }
    }
}
