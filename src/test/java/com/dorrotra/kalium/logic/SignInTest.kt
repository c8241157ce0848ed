/*
 * Checks sign-in rules through CoreLogic against a BackendServer loaded from SEED_FILE:
 * second-factor codes, the client limit and password-protected deletion, SSO sign-in, token
 * refusal leading to logout, tracking of newly registered clients, and the mapping of an
 * unsupported API. Each test instance starts its own server and builds CoreLogic and an
 * authentication scope for ServerConfig.DEFAULT that point at it. signIn logs in, adds the user as
 * authenticated and makes it current, in that order, before the session scope is used. sync waits
 * until a slow sync has finished, one way or the other.
 */
package com.dorrotra.kalium.logic

import androidx.test.core.app.ApplicationProvider
import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.data.auth.LogoutReason
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.feature.auth.AuthenticationResult
import com.dorrotra.kalium.logic.feature.auth.AuthenticationResult.Failure.InvalidCredentials
import com.dorrotra.kalium.logic.feature.client.DeleteClientParam
import com.dorrotra.kalium.logic.feature.client.DeleteClientResult
import com.dorrotra.kalium.logic.feature.client.NewClientResult
import com.dorrotra.kalium.logic.feature.client.RegisterClientParam
import com.dorrotra.kalium.logic.feature.client.RegisterClientResult
import com.dorrotra.kalium.logic.feature.client.SelfClientsResult
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase
import com.dorrotra.kalium.logic.featureFlags.KaliumConfigs
import com.dorrotra.kalium.logic.sync.SyncState
import com.dorrotra.kalium.network.exceptions.APINotSupported
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.stubs.backend.BackendServer
import com.dorrotra.stubs.backend.QualifiedKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules sign-in rests on, through CoreLogic against the seeded backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The server is loaded from the seed file, which provides the accounts and passwords used
     * below.
     */
    private val server = BackendServer(SEED_FILE)
    /**
     * start() returns the port, which forms the base URL.
     */
    private val baseUrl = "http://127.0.0.1:${server.start()}"
    /**
     * CoreLogic points at the local server through KaliumConfigs.
     */
    private val coreLogic = CoreLogic(ApplicationProvider.getApplicationContext(), KaliumConfigs(backendBaseUrl = baseUrl), "test")
    private val auth = coreLogic.getAuthenticationScope(ServerConfig.DEFAULT)

    @After
    fun stop() = server.stop()

    /** Signs [email] in and makes it the current account; returns its session. */
    private suspend fun signIn(email: String, password: String): UserSessionScope {
        // The cast fails the test if login does not succeed.
        val success = auth.login(email, password) as AuthenticationResult.Success
        // The user is added with its server config, id, access token and SSO id before it is made
        // the current session.
        coreLogic.getGlobalScope().run {
            addAuthenticatedUser(success.serverConfigId, success.authData.userId, success.authData.accessToken, success.ssoId)
            updateCurrentSession(success.authData.userId)
        }
        return coreLogic.getSessionScope(success.authData.userId)
    }

    /**
     * Skips SlowSync and Waiting and returns the first state after them, such as Live or Failed.
     */
    private suspend fun UserSessionScope.sync(): SyncState = observeSyncState().first { it != SyncState.SlowSync && it != SyncState.Waiting }

    @Test
    fun aSecondFactorAccountSignsInOnlyWithTheCodeTheBackendIssued() = runBlocking {
        // A wrong password gives InvalidPasswordIdentityCombination, and the right password
        // without a code gives Missing2FA.
        assertEquals(InvalidCredentials.InvalidPasswordIdentityCombination, auth.login("dave@example.org", "wrong"))
        assertEquals(InvalidCredentials.Missing2FA, auth.login("dave@example.org", "Dave-Password-1"))

        // Requesting a code makes the server issue one, which issuedCode reads back.
        auth.requestSecondFactorVerificationCode("dave@example.org")
        val code = server.issuedCode("dave@example.org")!!
        // A code other than the issued one gives Invalid2FA; the issued code signs the account in.
        assertEquals(InvalidCredentials.Invalid2FA, auth.login("dave@example.org", "Dave-Password-1", "000000"))
        assertTrue(auth.login("dave@example.org", "Dave-Password-1", code) is AuthenticationResult.Success)
    }

    /**
     * At the client limit, registration fails until an existing client is deleted with the
     * account's password.
     */
    @Test
    fun atTheClientLimitAClientIsRemovedWithThePasswordBeforeThisOneRegisters() = runBlocking {
        val client = signIn("carol@example.org", "Carol-Password-1").client

        // Registration fails with TooManyClients even though the password is given.
        assertEquals(RegisterClientResult.Failure.TooManyClients, client.getOrRegisterClient(RegisterClientParam("Carol-Password-1")))
        // The first client of the server's list is the one removed.
        val old = (client.fetchSelfClientsFromRemote() as SelfClientsResult.Success).clients.first().id
        // Deletion needs the password: no password gives PasswordAuthRequired, a wrong one gives
        // InvalidCredentials, and the right one gives Success.
        assertEquals(DeleteClientResult.Failure.PasswordAuthRequired, client.deleteClient(DeleteClientParam(null, old)))
        assertEquals(DeleteClientResult.Failure.InvalidCredentials, client.deleteClient(DeleteClientParam("wrong", old)))
        assertEquals(DeleteClientResult.Success, client.deleteClient(DeleteClientParam("Carol-Password-1", old)))
        // Without a password, registration fails with PasswordAuthRequired even after a client
        // slot has been freed.
        assertEquals(RegisterClientResult.Failure.PasswordAuthRequired, client.getOrRegisterClient(RegisterClientParam(null)))

        val registered = client.getOrRegisterClient(RegisterClientParam("Carol-Password-1")) as RegisterClientResult.Success
        // Once registered, getOrRegisterClient returns the same client without a password.
        assertEquals(registered.client.id, (client.getOrRegisterClient(RegisterClientParam(null)) as RegisterClientResult.Success).client.id)
        // One client deleted and one registered leaves three, so the account held three clients
        // when TooManyClients came back.
        assertEquals(3, (client.fetchSelfClientsFromRemote() as SelfClientsResult.Success).clients.size)
    }

    /**
     * SSO sign-in takes a code the server knows, and the signed-in account then needs no password.
     */
    @Test
    fun ssoSignInNeedsAKnownCodeAndNoPassword() = runBlocking {
        // An SSO code the server does not know gives InvalidSSOCode.
        assertEquals(AuthenticationResult.Failure.InvalidSSOCode, auth.ssoLogin("00000000-0000-4000-8000-000000000000"))
        // The domain lookup for the SSO account's email returns the SSO result that carries the
        // code.
        val code = (auth.getDomainRegistration("erin@sso.example.com") as com.dorrotra.kalium.logic.feature.auth.GetDomainRegistrationUseCase.Result.SSO).ssoCode

        val success = auth.ssoLogin(code) as AuthenticationResult.Success
        coreLogic.getGlobalScope().addAuthenticatedUser(success.serverConfigId, success.authData.userId, success.authData.accessToken, success.ssoId)

        // For the SSO-signed-in user, isPasswordRequired returns Success(false).
        assertEquals(IsPasswordRequiredUseCase.Result.Success(false), coreLogic.getSessionScope(success.authData.userId).users.isPasswordRequired())
    }

    /**
     * Calls use the newest token after a second sign-in; once no token is accepted, sync fails and
     * the account is logged out with SESSION_EXPIRED.
     */
    @Test
    fun callsCarryTheLatestTokenAndARefusedOneSignsTheAccountOut() = runBlocking {
        val session = signIn("alice@example.org", "Alice-Password-1")
        assertEquals(SyncState.Live, session.sync())

        // Clearing the server's tokens while holding its state lock makes the first token unknown.
        synchronized(server.state) { server.state.tokens.clear() }
        // Signing in again issues a new token for the same user and updates the stored session.
        signIn("alice@example.org", "Alice-Password-1") // a new token
        // Restarting slow sync forces fresh calls; the Live result on the next line shows that
        // they carried the new token.
        session.client.restartSlowSyncProcessForRecovery()
        assertEquals(SyncState.Live, session.sync())

        // With all tokens cleared again and no new sign-in, the restarted sync ends in Failed.
        synchronized(server.state) { server.state.tokens.clear() }
        session.client.restartSlowSyncProcessForRecovery()
        assertTrue(session.sync() is SyncState.Failed)
        // The current session records SESSION_EXPIRED as its logout reason.
        val current = coreLogic.getGlobalScope().currentSession() as CurrentSessionResult.Success
        assertEquals(LogoutReason.SESSION_EXPIRED, current.accountInfo.logoutReason)
    }

    /**
     * A client registered by another device of the account shows up as new for the current account
     * until it is cleared.
     */
    @Test
    fun aClientRegisteredAfterThisOneIsNewUntilCleared() = runBlocking {
        val session = signIn("alice@example.org", "Alice-Password-1")
        // Registers this device's client first, so that only later registrations count as new.
        session.client.getOrRegisterClient(RegisterClientParam(null))
        assertEquals(SyncState.Live, session.sync())
        val global = coreLogic.getGlobalScope()
        // Right after sync there are no new clients.
        assertEquals(NewClientResult.Empty, global.observeNewClients().first())

        // A second token for the same user lets a call act as another device.
        server.addAccount("laptop-token", DOMAIN, session.userId.value)
        // Registers a client labelled Laptop with the account's password, as that device would.
        backendCall(baseUrl, "laptop-token", "POST", "clients", """{"type":"permanent","label":"Laptop","password":"Alice-Password-1"}""")
        // Pulls the pending events, which include the new client.
        session.syncPendingEvents()

        val newClients = global.observeNewClients().first() as NewClientResult.InCurrentAccount
        // Reads the Laptop client's id from the server's state while holding its lock.
        val laptop = synchronized(server.state) { server.state.clientsOf(QualifiedKey(DOMAIN, session.userId.value)).single { it.label == "Laptop" }.id }
        assertEquals(listOf(laptop), newClients.newClients.map { it.id.value })
        // Clearing the new clients for the user makes observeNewClients return Empty again.
        global.clearNewClientsForUser(session.userId)
        assertEquals(NewClientResult.Empty, global.observeNewClients().first())
    }

    /**
     * Needs no server: wrapApiRequest turns an APINotSupported error response into
     * Left(FeatureNotSupported).
     */
    @Test
    fun anAPITheBackendLacksIsAFeatureItDoesNotSupport() {
        assertEquals(
            Either.Left(NetworkFailure.FeatureNotSupported),
            wrapApiRequest<Unit> { NetworkResponse.Error(APINotSupported("no such API")) }
        )
    }
}
