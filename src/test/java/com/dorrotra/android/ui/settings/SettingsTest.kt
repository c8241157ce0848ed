/*
 * Opens each settings page from the home list through the fixture, flips one control, and checks
 * the effect outside the UI. The effects checked are window flags, a started service, drawn
 * pixels, a log file, a token the backend holds, or the version text. The theme test differs from
 * the others. It runs with native graphics so the decor view can be drawn into a bitmap, and it
 * signs in with signedInAccount before launching the activity itself.
 */
package com.dorrotra.android.ui.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManager
import androidx.compose.ui.graphics.toArgb
import com.dorrotra.android.appLogger
import com.dorrotra.android.ui.theme.darkWireColorScheme
import java.io.File
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.navigation.HomeDestination
import com.dorrotra.android.services.PersistentWebSocketService
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.textOnScreen
import com.dorrotra.android.ui.waitForText
import com.dorrotra.android.ui.waitUntil
import com.dorrotra.stubs.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home's settings: each page opens from the list, and a switch of each page takes effect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class SettingsTest {
    private val fixture = AppFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun privacyPageCensorsTheAppsScreens() {
        val activity = fixture.openHomeSection()
        activity.click(app.getString(R.string.settings_privacy_settings_label))
        // FLAG_SECURE is masked out of the window flags, and zero means screenshots are allowed
        // before the switch is flipped.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)

        activity.click(app.getString(R.string.settings_censor_screenshots))

        // The flag is polled rather than checked once, since it may be applied after the click
        // returns.
        activity.waitUntil("the window is kept from screenshots") { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
    }

    @Test
    fun networkPageStartsThePersistentWebsocketService() {
        val activity = fixture.openHomeSection()
        activity.click(app.getString(R.string.settings_network_settings_label))

        activity.click(app.getString(R.string.settings_keep_connection_to_websocket))

        // nextStartedService takes the next start request recorded by Robolectric's shadow
        // application, and its component class must be the websocket service.
        assertEquals(PersistentWebSocketService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun customizationPageDrawsTheAppInTheDarkTheme() {
        // NATIVE graphics run in a sandbox of their own: a sign-in there would load the crypto bindings
        // again and give the native library that sandbox's callbacks, breaking later tests' sign-ins
        signedInAccount()
        // The activity is launched directly, after signedInAccount, instead of through
        // fixture.openHomeSection.
        val activity = launchWireActivity().get().apply { openHomeSection(HomeDestination.Settings) }
        activity.click(app.getString(R.string.settings_customization_label))

        activity.click(app.getString(R.string.settings_appearance_theme_option_dark))

        val view = activity.window.decorView
        // The decor view is drawn into an ARGB bitmap of its own size.
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // The pixel at the horizontal middle, ten pixels above the bottom edge, must equal the
        // dark scheme's background colour.
        assertEquals(darkWireColorScheme.background.toArgb(), screen.getPixel(view.width / 2, view.height - 10))
    }

    @Test
    fun debugPageShowsTheClientWritesTheLogFileAndRegistersThePushToken() {
        val activity = fixture.openHomeSection()
        val client = fixture.alice { clientsOf(it.key).single().id }
        activity.click(app.getString(R.string.label_debug_title))
        // The account's single client id must appear on the debug page.
        assertTrue(client in activity.textOnScreen())

        activity.click(app.getString(R.string.label_enable_logging))
        // This line is logged after logging is enabled, so it must reach the file.
        appLogger.w("written to the log file")

        // The file path is taken from the first on-screen text that ends in .log.
        val logFile = File(activity.textOnScreen().first { it.endsWith(".log") })
        assertTrue(logFile.readText().contains("written to the log file"))
        // The second click turns logging back off.
        activity.click(app.getString(R.string.label_enable_logging))

        // A new token is stored in the session first, so the register button has a known value to
        // send.
        runBlocking { fixture.coreLogic.getSessionScope(ALICE_ID).storePushToken("push-token-2") }
        activity.click(app.getString(R.string.debug_settings_register_fcm_push_token))
        activity.waitForText(app.getString(R.string.label_done))
        // The backend's push tokens are keyed by domain, user id and client id together.
        assertEquals("push-token-2", fixture.server.pushTokens()[BackendServer.ClientKey(ALICE_ID.domain, ALICE_ID.value, client)])
    }

    @Test
    fun aboutPageShowsTheBuildsVersion() {
        val activity = fixture.openHomeSection()

        activity.click(app.getString(R.string.about_app_screen_title))

        // The version shows as the name followed by the code in parentheses; for example, name 1.2
        // and code 34 give 1.2 (34).
        assertTrue("${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})" in activity.textOnScreen())
    }
}
