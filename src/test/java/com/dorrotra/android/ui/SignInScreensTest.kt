/*
 * Runs the sign-in and sign-up flows on the launcher activity against the fixture's local backend,
 * one test per flow. Each test launches through the fixture and drives the screens with the shared
 * typing and clicking helpers. Where the outcome lives on the backend, the test reads that state
 * while holding the lock on the state object, the same monitor the backend holds while it answers.
 * Codes the backend generated are read back from it rather than typed in as constants.
 */
package com.dorrotra.android.ui

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_EMAIL
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_PASSWORD
import com.dorrotra.kalium.logic.backendCall
import com.dorrotra.stubs.backend.QualifiedKey
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Section A's jobs from WireActivity over the seeded backend stand-in (the README's port: run under the lock). */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class SignInScreensTest {
    private val fixture = AppFixture()
    private val app = fixture.app

    @After
    fun stop() = fixture.stop()

    /**
     * Overload by string resource id, so screens are matched on the same translated text the app
     * shows.
     */
    private fun WireActivity.waitForText(id: Int) = waitForText(app.getString(id))

    private fun WireActivity.waitForHome() = waitForText(R.string.conversations_screen_title)

    /**
     * Opens the app and fills in the email and password steps through the fixture's enterPassword,
     * which needs the fixture as its receiver.
     */
    private fun signInWithPassword(email: String, password: String): WireActivity = fixture.launch().apply { with(fixture) { enterPassword(email, password) } }

    @Test
    fun aWrongPasswordShowsTheFailureText() {
        signInWithPassword(ALICE_EMAIL, "wrong").waitForText(R.string.login_error_invalid_credentials_message)
    }

    @Test
    fun anAccountWithASecondFactorSignsInWithTheCodeTheBackendIssued() = with(signInWithPassword("dave@example.org", "Dave-Password-1")) {
        waitForText(R.string.second_factor_authentication_title)
        // The double bang fails the test at once if the backend issued no code for this account.
        typeInto("verificationCodeInput", fixture.server.issuedCode("dave@example.org")!!)
        click(app.getString(R.string.enterprise_login_next))
        waitForHome()
    }

    @Test
    fun atTheClientLimitADeviceIsRemovedBeforeThisOneSignsIn() = with(signInWithPassword("carol@example.org", "Carol-Password-1")) {
        waitForText(R.string.remove_device_title)
        waitForText("Laptop")
        click(app.getString(R.string.remove_device_label))
        typeInto("removeDevicePasswordInput", "Carol-Password-1")
        click(app.getString(R.string.label_remove))
        waitForHome()
        val labels = synchronized(fixture.server.state) { fixture.server.state.clients.getValue(QualifiedKey("example.org", CAROL)).map { it.label } }
        // List equality also checks the order in which the backend holds the remaining clients and
        // the new one.
        assertEquals(listOf("Laptop", "Tablet", "Android"), labels)
    }

    @Test
    fun anSSOCodeSignsInThroughTheSSOLogin() = with(fixture.launch()) {
        typeInto("userIdentifierInput", "5c0de000-aaaa-4bbb-8ccc-000000000e21")
        click(app.getString(R.string.enterprise_login_next))
        // Both the typed code and the SSO tab label must be on screen, which shows the code was
        // carried over to the SSO login.
        waitUntil("the SSO login with the code") { "5c0de000-aaaa-4bbb-8ccc-000000000e21" in textOnScreen() && app.getString(R.string.login_tab_sso) in textOnScreen() }
        click(app.getString(R.string.label_login))
        waitForHome()
    }

    @Test
    fun aNewSignInWaitsOnTheSettingUpScreenWhileTheDataIsPulled() = with(fixture.launch()) {
        typeInto("userIdentifierInput", ALICE_EMAIL)
        click(app.getString(R.string.enterprise_login_next))
        typeInto("passwordInput", ALICE_PASSWORD)
        val backend = fixture.server.state
        // Holding the lock while tapping keeps the backend's handlers, which take the same lock,
        // from answering until the click and its settle return.
        synchronized(backend) { click(app.getString(R.string.label_login)) } // the sign-in waits at the stand-in until the tap is done
        // the main thread does not run while the sign-in and the client's registration go through: the sync starts only on screen
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s until this account has a registered client. It raises no failure of
        // its own on timeout; the next wait reports it.
        while (synchronized(backend) { backend.clients[QualifiedKey("example.org", ALICE)].isNullOrEmpty() } && System.currentTimeMillis() < deadline) Thread.sleep(10)
        synchronized(backend) { // the stand-in answers the sync only once the screen is seen
            waitForText(R.string.label_wait_until_synchronised)
            // An indeterminate progress bar must be on screen along with the waiting text.
            assertTrue(nodesOnScreen().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate })
        }
        waitForHome()
    }

    @Test
    fun aSecondStartOpensHome() {
        fixture.signIn()
        // The fixture's signIn has already stored a session, so this new launch must land on home
        // directly.
        val screen = fixture.launch().apply { waitForHome() }.textOnScreen()
        assertFalse(app.getString(R.string.enterprise_login_welcome) in screen)
    }

    @Test
    fun anAccountIsCreatedWithTheCodeTheBackendIssued() = with(fixture.launch()) {
        click(app.getString(R.string.enterprise_login_create_account_text_button))
        click(app.getString(R.string.welcome_button_create_personal_account))
        click(app.getString(R.string.label_continue))
        typeInto("createAccountEmailInput", "frank@example.org")
        click(app.getString(R.string.label_continue))
        waitForText(R.string.create_account_details_first_name_label)
        typeInto("firstNameInput", "Frank")
        typeInto("lastNameInput", "Fischer")
        typeInto("newPasswordInput", "Frank-Password-1")
        typeInto("confirmPasswordInput", "Frank-Password-1")
        click(app.getString(R.string.label_continue))
        typeInto("activationCodeInput", fixture.server.issuedCode("frank@example.org")!!)
        click(app.getString(R.string.label_continue))
        waitForText(R.string.label_get_started)
        click(app.getString(R.string.label_get_started))
        typeInto("usernameInput", "frank")
        click(app.getString(R.string.label_continue))
        waitForHome()
        // The name is read back from the backend by the chosen handle, with the first and last
        // names joined by a space.
        assertEquals("Frank Fischer", synchronized(fixture.server.state) { fixture.server.state.userByHandle("frank")?.name })
    }

    @Test
    fun aClientAnotherLoginAddsToTheAccountIsShownUntilSeen() = with(fixture.signIn()) {
        fixture.server.addAccount("laptop-token", "example.org", ALICE)
        // Registers a second client under another token for the same user, as another device's
        // login would. Pulling pending events then delivers the new-client event to this session.
        backendCall(BuildConfig.BACKEND_BASE_URL, "laptop-token", "POST", "clients", """{"type":"permanent","label":"Laptop","password":"$ALICE_PASSWORD"}""")
        runBlocking { fixture.coreLogic.getSessionScope(fixture.coreLogic.getGlobalScope().currentUser()).syncPendingEvents() }
        waitForText(R.string.new_device_dialog_current_user_title)
        click(app.getString(R.string.label_ok))
        assertFalse(app.getString(R.string.new_device_dialog_current_user_title) in textOnScreen())
    }

    @Test
    fun aRefusedTokenSendsTheUserToSignInAgain() = with(fixture.signIn()) {
        // Emptying the backend's tokens makes it refuse the session's token. Restarting slow sync
        // forces a backend call that meets the refusal.
        synchronized(fixture.server.state) { fixture.server.state.tokens.clear() }
        fixture.coreLogic.getSessionScope(fixture.coreLogic.getGlobalScope().currentUser()).client.restartSlowSyncProcessForRecovery()
        waitForText(R.string.enterprise_login_credentials_title)
        with(fixture) { enterPassword(ALICE_EMAIL, ALICE_PASSWORD) }
        waitForHome()
    }

    /**
     * Casts rather than checks: a test without a current session fails here with a
     * ClassCastException.
     */
    private fun com.dorrotra.kalium.logic.GlobalKaliumScope.currentUser() =
        (currentSession() as com.dorrotra.kalium.logic.feature.session.CurrentSessionResult.Success).accountInfo.userId

    private companion object {
        const val ALICE = "a11ce000-1111-4a11-8a11-000000000001"
        const val CAROL = "ca201000-3333-4ca2-8ca2-000000000003"
    }
}
