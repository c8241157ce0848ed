/*
 * Checks the global database, which holds accounts, the current account and server configurations,
 * on fresh Robolectric-backed providers. Each test seeds a server configuration first, then links
 * accounts to it by the configuration id. The tests assert which accounts stay valid after logout,
 * that deleting the current account clears it, that configurations are found by id, links and
 * user, and that rows survive closing and reopening the database. Each test closes its provider at
 * the end.
 */
package com.dorrotra.kalium.persistence

import androidx.test.core.app.ApplicationProvider
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.db.GlobalDatabaseProvider
import com.dorrotra.kalium.persistence.model.LogoutReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalDatabaseTest {
    private val ada = QualifiedIDEntity("ada", "example.org")
    private val bob = QualifiedIDEntity("bob", "example.org")

    private fun open() = GlobalDatabaseProvider(ApplicationProvider.getApplicationContext())

    /**
     * Writes one configuration under `id` with the same fixed links. The 7 stored here is read
     * back as the common API version for "example.org" in the reopen test.
     */
    private fun GlobalDatabase.serverConfig(id: String, proxyPort: Int?) = serverConfigurationQueries.insert(
        id, "prod", "https://api.example.org", "https://account.example.org", "wss://ws.example.org",
        "https://blacklist.example.org", "https://teams.example.org", "https://example.org", false, "example.org", 7,
        true, null, null, proxyPort
    )

    @Test
    fun accountsAreListedLoggedOutAndDeletedWithTheCurrentAccount() {
        val provider = open()
        val db = provider.database
        db.serverConfig("server", null)
        // Ada's account has no login-provider fields. Bob's has all three, so the listing is
        // checked to include accounts of both shapes.
        db.accountsQueries.insertOrReplace(ada, null, null, null, "server", null, true)
        db.accountsQueries.insertOrReplace(bob, "scim", "subject", "tenant", "server", null, false)
        assertEquals(setOf(ada, bob), db.accountsQueries.allValidAccounts().executeAsList().map { it.id }.toSet())

        // Once Bob is logged out he must drop out of both valid-account listings, while his row
        // and its logout reason can still be read through accountInfo.
        db.accountsQueries.markAccountAsLoggedOut(LogoutReason.SESSION_EXPIRED, bob)
        assertEquals(listOf(ada), db.accountsQueries.allValidAccounts().executeAsList().map { it.id })
        assertEquals(LogoutReason.SESSION_EXPIRED, db.accountsQueries.accountInfo(bob).executeAsOne().logout_reason)
        assertEquals(listOf(ada), db.accountsQueries.allValidAccountsWithServerConfig().executeAsList().map { it.userId })

        db.currentAccountQueries.update(ada)
        assertEquals(ada, db.currentAccountQueries.currentAccountInfo().executeAsOne().id)
        // Deleting Ada, the current account, must leave currentAccountInfo with no row, so the
        // current-account pointer does not outlive the account.
        db.accountsQueries.delete(ada)
        assertNull(db.currentAccountQueries.currentAccountInfo().executeAsOneOrNull())
        provider.close()
    }

    @Test
    fun serverConfigurationsAreFoundByIdLinksAndUser() {
        val provider = open()
        val db = provider.database
        db.serverConfig("server", null)
        db.serverConfig("proxied", 8080)
        // Ada is linked to the "proxied" configuration, so her lookups must return its proxy port
        // of 8080 and not the default server's null.
        db.accountsQueries.insertOrReplace(ada, null, null, null, "proxied", null, false)

        val written = db.serverConfigurationQueries.getById("server").executeAsOne()
        // The read-back row has one more trailing null than the insert passes, so the stored shape
        // carries a column the insert leaves unset.
        assertEquals(ServerConfiguration("server", "prod", "https://api.example.org", "https://account.example.org",
            "wss://ws.example.org", "https://blacklist.example.org", "https://teams.example.org", "https://example.org",
            false, "example.org", 7, true, null, null, null, null), written)
        // Matching by the title, API and websocket links with both trailing filters null finds the
        // "server" row.
        assertEquals("server", db.serverConfigurationQueries.getByLinks("prod", "https://api.example.org",
            "wss://ws.example.org", null, null).executeAsOne().id)
        assertEquals(8080, db.serverConfigurationQueries.getByUser(ada).executeAsOne().apiProxyPort)
        assertEquals("https://teams.example.org", db.serverConfigurationQueries.getTeamUrlByUser(ada).executeAsOne())

        db.serverConfigurationQueries.deleteById("server")
        assertNull(db.serverConfigurationQueries.getById("server").executeAsOneOrNull())
        provider.close()
    }

    @Test
    fun theSchemaIsCreatedOnFirstOpenAndKeptOnTheNext() {
        // The first provider writes a row and closes. The second must then find that row, so
        // opening an existing file keeps its schema and data instead of recreating them.
        open().apply {
            database.serverConfig("server", null)
            close()
        }
        val again = open()
        assertEquals(7, again.database.serverConfigurationQueries.getCommonApiVersionByDomain("example.org").executeAsOne())
        again.close()
    }
}
