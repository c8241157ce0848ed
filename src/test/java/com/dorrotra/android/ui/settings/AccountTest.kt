/*
 * Exercises the account's settings end to end. Each test reaches its page through openHomeSection
 * or signIn on the shared fixture and acts on the screen. It then checks the effect on the backend
 * through fixture.alice, which reads ALICE's record under the server state's lock. Codes the
 * backend issues for email steps are fetched with server.issuedCode, and some tests also read the
 * app's global or session scope. The fixture is stopped after every test.
 */
package com.dorrotra.android.ui.settings

import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_EMAIL
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_PASSWORD
import com.dorrotra.android.ui.WireActivity
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.textOnScreen
import com.dorrotra.android.ui.typeInto
import com.dorrotra.android.ui.waitForText
import com.dorrotra.android.ui.waitUntil
import com.dorrotra.kalium.logic.feature.session.GetAllSessionsResult
import com.dorrotra.stubs.backend.BackendState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The account's own pages, from home's settings after alice signed in over the backend stand-in:
 * her name, handle and email changed, her account logged out and its deletion asked for, her
 * devices, and her account made a team.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class AccountTest {
    /**
     * A new fixture for each test. The helpers in this package extend it with openHomeSection and
     * alice.
     */
    private val fixture = AppFixture()

    @After
    fun stop() = fixture.stop()

    /**
     * Signs in, opens Settings from the drawer (openHomeSection's default) and then opens the
     * account page.
     */
    private fun openMyAccount(): WireActivity = fixture.openHomeSection().apply { click(app.getString(R.string.settings_your_account_label)) }

    @Test
    fun aNewDisplayNameIsSeenOnTheProfile() {
        val activity = openMyAccount()
        activity.click(app.getString(R.string.settings_myaccount_display_name))
        activity.typeInto("displayNameInput", "Alice Anders")
        activity.click(app.getString(R.string.label_save))
        activity.waitForText(app.getString(R.string.settings_myaccount_display_name_updated))
        // The new name is stored on the backend, and after going back it is also shown on the home
        // profile.
        assertEquals("Alice Anders", fixture.alice { it.name })

        activity.click(app.getString(R.string.content_description_back_button))
        activity.click(app.getString(R.string.content_description_home_profile_btn))
        activity.waitForText("Alice Anders")
    }

    @Test
    fun aHandleTakenByAnotherUserIsRefusedAndAFreeOneSet() {
        val activity = openMyAccount()
        activity.click(app.getString(R.string.settings_myaccount_username))
        // The backend refuses bob, and the screen shows the taken error while staying on the
        // handle page.
        activity.typeInto("handleInput", "bob")
        activity.click(app.getString(R.string.label_save))
        activity.waitForText(app.getString(R.string.create_account_username_taken_error))

        // The handle alice.adams is then accepted, shown on the page and stored on the backend.
        activity.typeInto("handleInput", "alice.adams")
        activity.click(app.getString(R.string.label_save))
        activity.waitForText(app.getString(R.string.settings_myaccount_handle_updated))
        assertTrue("alice.adams" in activity.textOnScreen())
        assertEquals("alice.adams", fixture.alice { it.handle })
    }

    @Test
    fun aNewEmailIsTheAccountsOnceTheCodeSentToItIsGiven() {
        val activity = openMyAccount()
        activity.click(app.getString(R.string.settings_myaccount_email))
        activity.typeInto("emailInput", NEW_EMAIL)
        activity.click(app.getString(R.string.label_save))
        activity.waitForText(app.getString(R.string.settings_myaccount_email_verification_email_sent, NEW_EMAIL))
        // The backend records the code it would send; !! fails the test if no code was issued for
        // the new address.
        val code = fixture.server.issuedCode(NEW_EMAIL)!!

        // The wrong code is chosen to differ from the issued one whatever its value, so the
        // refusal always happens.
        activity.typeInto("emailCodeInput", if (code == "111111") "222222" else "111111")
        activity.click(app.getString(R.string.label_continue))
        activity.waitForText(app.getString(R.string.create_account_code_error))
        // The backend keeps the old email until the right code is given.
        assertEquals(ALICE_EMAIL, fixture.alice { it.email })

        activity.typeInto("emailCodeInput", code)
        activity.click(app.getString(R.string.label_continue))
        // After the right code, the account page lists the new address.
        activity.waitForText(NEW_EMAIL)
        assertTrue(app.getString(R.string.settings_myaccount_title) in activity.textOnScreen())
        assertEquals(NEW_EMAIL, fixture.alice { it.email })
    }

    @Test
    fun deletingTheAccountSendsItsConfirmationToTheEmail() {
        val activity = openMyAccount()
        // The row is found by the dialog's title text, and label_delete confirms the dialog.
        activity.click(app.getString(R.string.delete_acount_dialog_title))
        activity.click(app.getString(R.string.label_delete))

        activity.waitForText(app.getString(R.string.settings_myaccount_delete_account_email_sent))
        // The request is answered with a code issued to ALICE's current email.
        assertNotNull(fixture.server.issuedCode(ALICE_EMAIL))
    }

    @Test
    fun loggingOutForgetsTheAccountAndShowsTheLogin() {
        val activity = openMyAccount()
        activity.click(app.getString(R.string.settings_myaccount_logout))

        activity.waitForText(app.getString(R.string.enterprise_login_next))
        // Logging out leaves no session at all.
        assertEquals(GetAllSessionsResult.Failure.NoSessionFound, fixture.coreLogic.getGlobalScope().getSessions())
    }

    @Test
    fun anotherDeviceOfTheAccountIsListedAndRemovedWithThePassword() {
        val activity = fixture.openHomeSection()
        // A second client is added straight to the backend after sign-in and before the device
        // list opens, so the list fetches it.
        fixture.alice { clientsOf(it.key).add(BackendState.Client("1a2b3c4d5e6f", "permanent", "Laptop", "Desktop", now())) }
        activity.click(app.getString(R.string.settings_manage_devices_label))
        activity.waitForText("Laptop")
        assertTrue(app.getString(R.string.current_device_label) in activity.textOnScreen())

        activity.click("Laptop")
        activity.click(app.getString(R.string.remove_device_label))
        // A wrong password is refused with its own message before the right one is tried.
        activity.typeInto("removeDevicePasswordInput", "Wrong-Password-1")
        activity.click(app.getString(R.string.label_remove))
        activity.waitForText(app.getString(R.string.remove_device_invalid_password))
        activity.typeInto("removeDevicePasswordInput", ALICE_PASSWORD)
        activity.click(app.getString(R.string.label_remove))

        // Waits for the device list itself, not the removal dialog, and for Laptop to be gone from
        // it.
        activity.waitUntil("the devices without the laptop") { app.getString(R.string.devices_title) in activity.textOnScreen() && "Laptop" !in activity.textOnScreen() }
        // Exactly one non-Laptop client remains on the backend.
        assertEquals(1, fixture.alice { clientsOf(it.key).count { client -> client.label != "Laptop" } })
        assertFalse(fixture.alice { clientsOf(it.key).any { client -> client.label == "Laptop" } })
    }

    @Test
    fun aPersonalAccountBecomesATeam() {
        // Only signs in, because the team card is on the profile and not in settings.
        val activity = fixture.signIn()
        activity.click(app.getString(R.string.content_description_home_profile_btn))
        activity.click(app.getString(R.string.user_profile_create_team_card_button))
        activity.click(app.getString(R.string.label_continue))
        activity.typeInto("teamNameInput", "Adams and Co")
        activity.click(app.getString(R.string.label_continue))
        activity.click(app.getString(R.string.personal_to_team_migration_confirmation_step_wire_terms_of_use_accept_label))
        activity.click(app.getString(R.string.create_team_title))

        // The done message takes the team's name as its format argument.
        activity.waitForText(app.getString(R.string.personal_to_team_migration_done_step_now_team_member_label, "Adams and Co"))
        val team = fixture.alice { it.teamId }
        assertNotNull(team)
        // The backend's team id must match the local self user's team id, which shows the
        // migration reached local storage.
        assertEquals(team, runBlocking { fixture.coreLogic.getSessionScope(ALICE_ID).users.getSelfUser()?.teamId })
        activity.click(app.getString(R.string.personal_to_team_migration_back_to_wire_button))
        // Back on the profile, the create team card is gone now that the account belongs to a
        // team.
        activity.waitUntil("the profile without its team card") {
            app.getString(R.string.user_profile_title) in activity.textOnScreen() &&
                app.getString(R.string.user_profile_create_team_card_button) !in activity.textOnScreen()
        }
    }

    private companion object {
        /**
         * The address the email change moves to; issuedCode looks up the code sent to it.
         */
        const val NEW_EMAIL = "alice@new.example.org"
    }
}
