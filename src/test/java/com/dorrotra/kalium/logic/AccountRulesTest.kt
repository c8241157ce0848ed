package com.dorrotra.kalium.logic

import androidx.test.core.app.ApplicationProvider
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.feature.auth.AuthenticationResult
import com.dorrotra.kalium.logic.feature.user.UpdateEmailResult
import com.dorrotra.kalium.logic.feature.user.migration.MigrateFromPersonalToTeamFailure
import com.dorrotra.kalium.logic.feature.user.migration.MigrateFromPersonalToTeamResult
import com.dorrotra.kalium.logic.featureFlags.KaliumConfigs
import com.dorrotra.kalium.logic.sync.SyncState
import com.dorrotra.stubs.backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the account's changes to itself rest on, through CoreLogic against the seeded backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    private val server = BackendServer(SEED_FILE)
    private val coreLogic = CoreLogic(
        ApplicationProvider.getApplicationContext(), KaliumConfigs(backendBaseUrl = "http://127.0.0.1:${server.start()}"), "test"
    )

    @After
    fun stop() = server.stop()

    /** Alice's session, signed in and synced. */
    private suspend fun alice(): UserSessionScope {
        val success = coreLogic.getAuthenticationScope(ServerConfig.DEFAULT).login("alice@example.org", "Alice-Password-1") as AuthenticationResult.Success
        coreLogic.getGlobalScope().addAuthenticatedUser(success.serverConfigId, success.authData.userId, success.authData.accessToken)
        return coreLogic.getSessionScope(success.authData.userId).apply { observeSyncState().first { it == SyncState.Live } }
    }

    @Test
    fun anEmailChangesOnlyToAFreeValidEmailWithTheCodeSentToIt() = runBlocking {
        val users = alice().users
        assertEquals(UpdateEmailResult.Success.NoChange, users.updateEmail("Alice@example.org"))
        assertEquals(UpdateEmailResult.Failure.InvalidEmail, users.updateEmail("alice.example.org"))
        assertEquals(UpdateEmailResult.Failure.EmailAlreadyInUse, users.updateEmail("bob@example.org"))
        assertEquals(UpdateEmailResult.Success.VerificationEmailSent, users.updateEmail("alice@new.example.org"))
        val code = server.issuedCode("alice@new.example.org")!!

        assertEquals(UpdateEmailResult.Failure.InvalidCode, users.updateEmail("alice@new.example.org", if (code == "111111") "222222" else "111111"))
        assertEquals(UpdateEmailResult.Failure.InvalidCode, users.updateEmail("alice@other.example.org", code))
        assertEquals("alice@example.org", users.getSelfUser()?.email)
    }

    @Test
    fun onlyAnAccountInNoTeamBecomesATeam() = runBlocking {
        val session = alice()
        assertTrue(session.canMigrateFromPersonalToTeam())
        assertEquals(MigrateFromPersonalToTeamResult.Success("Adams"), session.migrateFromPersonalToTeam("Adams"))

        assertFalse(session.canMigrateFromPersonalToTeam())
        assertEquals(
            MigrateFromPersonalToTeamResult.Error(MigrateFromPersonalToTeamFailure.UserAlreadyInTeam), session.migrateFromPersonalToTeam("Again")
        )
    }
}
