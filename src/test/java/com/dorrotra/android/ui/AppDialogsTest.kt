/*
 * Tests the app's dialogs, each brought up by the state that triggers it. A custom-backend link
 * shows its dialog and proceeds to the old login, where password and SSO sign-in must land on that
 * backend and not on the default one. An unreachable config offers retry and cancel. A personal
 * account on a claimed domain is asked for another email. A fourth account is refused and the
 * profile opens instead. A second BackendServer, custom, is started only by the tests that follow
 * a link to it, and stop shuts down both servers.
 */
package com.dorrotra.android.ui

import android.content.Intent
import android.net.Uri
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_EMAIL
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_PASSWORD
import com.dorrotra.kalium.logic.SEED_FILE
import com.dorrotra.stubs.backend.BackendServer
import com.dorrotra.stubs.backend.QualifiedKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's dialogs of WireDialogs.kt, each where its state arises, from WireActivity over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class AppDialogsTest {

    private val fixture = AppFixture()
    private val app = fixture.app

    /** A second backend (the seed again, on a free port), which a custom-backend link names. */
    private val custom = BackendServer(SEED_FILE)

    @After
    fun stop() {
        fixture.stop()
        // custom.stop runs even in tests that never started it.
        custom.stop()
    }

    private fun customBackendLink(configUrl: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("dorrotra://custom-backend?config=" + Uri.encode(configUrl)))

    /** A custom-backend link to [custom], its dialog seen, proceeded to the old login on it. */
    private fun openTheLoginOnTheCustomBackend(): WireActivity {
        custom.start()
        val activity = fixture.launch(customBackendLink("${custom.state.address}/api/v1/config"))
        activity.waitForText(app.getString(R.string.custom_backend_dialog_title))
        // The dialog names the backend the config describes.
        assertTrue("${app.getString(R.string.custom_backend_dialog_body_backend_name)}: example.org" in activity.textOnScreen())

        activity.click(app.getString(R.string.label_proceed))
        activity.waitForText(app.getString(R.string.enterprise_login_welcome))
        // Proceeding closes the custom-backend dialog.
        assertFalse(app.getString(R.string.custom_backend_dialog_title) in activity.textOnScreen())
        activity.click(app.getString(R.string.label_login))
        return activity
    }

    /** Home is shown with [user]'s client registered on the custom backend, and nothing signed in on the default one. */
    private fun WireActivity.assertSignedInOnTheCustomBackend(user: String) {
        waitForText(app.getString(R.string.conversations_screen_title))
        // Exactly one client registered on custom, and no tokens on the default server, proves the
        // sign-in went to custom.
        assertEquals(1, synchronized(custom.state) { custom.state.clients.getValue(QualifiedKey("example.org", user)).size })
        assertTrue(synchronized(fixture.server.state) { fixture.server.state.tokens.isEmpty() })
    }

    @Test
    fun aCustomBackendLinkShowsTheBackendAndProceedsToSignInOnIt() = with(openTheLoginOnTheCustomBackend()) {
        typeInto("emailInput", ALICE_EMAIL)
        typeInto("passwordInput", ALICE_PASSWORD)
        click(app.getString(R.string.label_login))
        assertSignedInOnTheCustomBackend(ALICE_ID.value)
    }

    @Test
    fun theSSOTabSignsInOnTheCustomBackendTheLoginWasOpenedFor() = with(openTheLoginOnTheCustomBackend()) {
        click(app.getString(R.string.login_tab_sso))
        // An SSO code as the seed data holds it.
        typeInto("ssoCodeInput", "5c0de000-aaaa-4bbb-8ccc-000000000e21")
        click(app.getString(R.string.label_login))
        // The account that code signs in, checked by its id on custom.
        assertSignedInOnTheCustomBackend("e21e0000-5555-4e21-8e21-000000000005")
    }

    @Test
    fun aCustomBackendOutOfReachOffersToTryAgain() {
        // Nothing answers on port 1 of the local host, so fetching the config fails.
        val activity = fixture.launch(customBackendLink("http://127.0.0.1:1/config"))
        activity.waitForText(app.getString(R.string.custom_backend_error_title))
        activity.click(app.getString(R.string.custom_backend_error_no_internet_connection_try_again))
        // Retrying fails the same way, so the error dialog comes back.
        activity.waitForText(app.getString(R.string.custom_backend_error_title))

        activity.click(app.getString(R.string.label_cancel))
        // Cancel closes the error dialog.
        assertFalse(app.getString(R.string.custom_backend_error_title) in activity.textOnScreen())
    }

    @Test
    fun aPersonalAccountOfAClaimedDomainAsksForAnotherEmail() = with(fixture.launch()) {
        click(app.getString(R.string.enterprise_login_create_account_text_button))
        click(app.getString(R.string.welcome_button_create_personal_account))
        click(app.getString(R.string.label_continue))
        typeInto("createAccountEmailInput", "frank@sso.example.com")
        click(app.getString(R.string.label_continue))
        // The dialog's title names the email's domain.
        waitForText(app.getString(R.string.claimed_domain_email_already_in_use_dialog_title, "sso.example.com"))

        click(app.getString(R.string.claimed_domain_change_email_label))
        assertTrue(app.getString(R.string.create_account_email_title) in textOnScreen())
        // Changing the email returns to the email step with the dialog gone.
        assertFalse(app.getString(R.string.claimed_domain_change_email_label) in textOnScreen())
    }

    @Test
    fun noFourthAccountIsAddedButTheProfileOpens() {
        fixture.signIn()
        fixture.otherAccount()
        fixture.otherAccount("carol@example.org", "Carol-Password-1")
        // With alice, bob and carol signed in, the link names the default backend's own config.
        val activity = fixture.launch(customBackendLink("${BuildConfig.BACKEND_BASE_URL}/api/v1/config"))
        activity.waitForText(app.getString(R.string.custom_backend_dialog_title))
        activity.click(app.getString(R.string.label_proceed))
        // The plural for quantity 3, also formatted with 3.
        activity.waitForText(app.resources.getQuantityString(R.plurals.max_account_reached_dialog_title, 3, 3))

        activity.click(app.getString(R.string.max_account_reached_dialog_button_open_profile))
        // The profile's logout label shows the profile opened.
        activity.waitForText(app.getString(R.string.user_profile_logout))
    }
}
