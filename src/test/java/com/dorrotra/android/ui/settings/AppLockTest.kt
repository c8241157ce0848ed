/*
 * Drives WireActivity under Robolectric to check the app lock. launchWithLockCodeSet signs in
 * through the fixture, opens settings and stores a code. Each test then stops or destroys the
 * activity and moves the main looper's clock forward, then checks which screen the app shows. The
 * code must be set, and the activity stopped, before the clock is advanced, because the looper
 * only runs delayed work when it is idled.
 */
package com.dorrotra.android.ui.settings

import android.os.Looper
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.navigation.HomeDestination
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.WireActivity
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.textOnScreen
import com.dorrotra.android.ui.typeInto
import com.dorrotra.android.ui.waitForText
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app lock: a code set in settings is asked for when the app starts again after its timeout; a forgotten one resets the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class AppLockTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own fixture.
     */
    private val fixture = AppFixture()

    /**
     * Runs after every test, whether it passed or failed, so the fixture is stopped even when an
     * assertion throws.
     */
    @After
    fun stop() = fixture.stop()

    @Test
    fun aLockCodeSetInSettingsIsAskedForAtTheNextStart() {
        val first = launchWithLockCodeSet()
        // Destroying the activity, not only stopping it, makes the next launch a fresh activity,
        // as a restart would.
        first.pause().stop().destroy()
        // Advances Robolectric's main-looper clock by two minutes, so work posted with a delay
        // while the app is away gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))

        // the device recognises its user (Robolectric's biometric manager says so); the code is the other way in
        val next = launchWireActivity().get()
        // Only after this click does the test expect the enter-code title on screen.
        next.click(app.getString(R.string.biometrics_use_passcode_button))
        assertTrue(app.getString(R.string.settings_enter_lock_screen_title) in next.textOnScreen())
        // This is one character off the code that launchWithLockCodeSet sets, so the
        // wrong-passcode label must appear and the lock must stay.
        next.typeInto("lockCodeInput", "Secret-124")
        next.click(app.getString(R.string.settings_enter_lock_screen_unlock_button_label))
        next.waitForText(app.getString(R.string.settings_enter_lock_screen_wrong_passcode_label))

        // The exact code from launchWithLockCodeSet unlocks the app, and the conversations title
        // shows that home opened.
        next.typeInto("lockCodeInput", "Secret-123")
        next.click(app.getString(R.string.settings_enter_lock_screen_unlock_button_label))
        next.waitForText(app.getString(R.string.conversations_screen_title))
    }

    @Test
    fun theAppStaysUnlockedWhenItComesBackBeforeTheTimeout() {
        val controller = launchWithLockCodeSet()
        // The activity is only paused and stopped, not destroyed, so the same instance comes back
        // through start and resume.
        controller.pause().stop()
        // Thirty seconds in the background is expected to stay inside the timeout, while the other
        // tests wait two minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        controller.start().resume()
        // Idling two more minutes after resuming checks that an app in the foreground does not
        // lock later either.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))

        // The settings title is still there from launchWithLockCodeSet, so no lock screen was put
        // in front of it.
        assertTrue(app.getString(R.string.settings_screen_title) in controller.get().textOnScreen())
    }

    @Test
    fun aForgottenLockCodeResetsTheDeviceOnceTheBackendTookThePassword() {
        launchWithLockCodeSet().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))

        val next = launchWireActivity().get()
        next.click(app.getString(R.string.biometrics_use_passcode_button))
        next.click(app.getString(R.string.settings_enter_lock_screen_forgot_passcode_label))
        next.click(app.getString(R.string.settings_forgot_lock_screen_reset_device))
        // A wrong account password must be refused with the invalid-password label before the
        // right one is tried.
        next.typeInto("removeDevicePasswordInput", "Wrong-Password-1")
        next.click(app.getString(R.string.settings_forgot_lock_screen_reset_device))
        next.waitForText(app.getString(R.string.remove_device_invalid_password))
        next.typeInto("removeDevicePasswordInput", AppFixture.ALICE_PASSWORD)
        next.click(app.getString(R.string.settings_forgot_lock_screen_reset_device))

        // The enterprise login label shows that the app went back to the start of login.
        next.waitForText(app.getString(R.string.enterprise_login_next))
        // Three checks show the reset was complete: the stored lock code flag is cleared, the
        // backend lists no clients for the account, and no current session remains.
        assertFalse(GlobalDataStore(app).isAppLockPasscodeSet())
        assertTrue(fixture.alice { clientsOf(it.key).isEmpty() })
        assertEquals(CurrentSessionResult.Failure.SessionNotFound, fixture.coreLogic.getGlobalScope().currentSession())
    }

    /** Launches the app and sets the lock code in settings. */
    private fun launchWithLockCodeSet(): ActivityController<WireActivity> {
        return launchWireActivity().apply {
            // with(fixture) puts the fixture in scope as the receiver that signInOnScreen is
            // called through.
            with(fixture) { get().signInOnScreen() }
            get().openHomeSection(HomeDestination.Settings)
            get().click(app.getString(R.string.settings_app_lock_title))
            get().typeInto("lockCodeInput", "Secret-123")
            get().click(app.getString(R.string.settings_set_lock_screen_continue_button_label))
            get().waitForText(app.getString(R.string.settings_screen_title))
        }
    }
}
