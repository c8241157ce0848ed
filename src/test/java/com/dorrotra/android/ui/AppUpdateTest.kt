package com.dorrotra.android.ui

import androidx.test.core.app.ApplicationProvider
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.util.AppVersionMgr
import com.dorrotra.stubs.update.UpdateServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The update check WireActivity makes at its start, against the update server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class AppUpdateTest {

    private val app: WireApplication = ApplicationProvider.getApplicationContext()
    private val current = BuildConfig.VERSION_CODE
    private var server: UpdateServer? = null

    @After
    fun restoreTheSetting() {
        server?.stop()
        AppVersionMgr.mAppVerUrl = BuildConfig.UPDATE_SERVER_URL
    }

    /** Starts the app against an update server that offers [last] and supports [min] and up. */
    private fun startWith(last: Int, min: Int): WireActivity {
        val updates = UpdateServer(last, "v$last", min, "v$min", "http://127.0.0.1/app.apk").also { server = it }
        AppVersionMgr.mAppVerUrl = "http://127.0.0.1:${updates.start(0)}/android.json"
        return launchAndWaitForTheCheck()
    }

    private fun launchAndWaitForTheCheck(): WireActivity {
        val activity = Robolectric.buildActivity(WireActivity::class.java).setup().get()
        repeat(20) { Thread.sleep(100); settle() }
        return activity
    }

    @Test
    fun aNewerVersionIsOfferedAndCanBePutOff() {
        val activity = startWith(last = current + 1, min = current)
        assertTrue(app.getString(R.string.update_app_dialog_title) in activity.textOnScreen())

        activity.click(app.getString(R.string.label_not_now))
        assertFalse(app.getString(R.string.update_app_dialog_title) in activity.textOnScreen())
    }

    @Test
    fun aRequiredUpdateBlocksWithItsDialog() {
        val activity = startWith(last = current + 2, min = current + 1)
        val screen = activity.textOnScreen()

        assertTrue(app.getString(R.string.api_versioning_client_update_required_title) in screen)
        assertFalse(app.getString(R.string.label_not_now) in screen)
    }

    @Test
    fun theCurrentVersionShowsNoDialog() {
        val activity = startWith(last = current, min = current)

        assertFalse(app.getString(R.string.update_app_dialog_title) in activity.textOnScreen())
    }

    @Test
    fun withTheUpdateServerDownNoDialogShows() {
        val updates = UpdateServer(current + 1, "next", current + 1, "next", "http://127.0.0.1/app.apk")
        val port = updates.start(0)
        updates.stop()
        AppVersionMgr.mAppVerUrl = "http://127.0.0.1:$port/android.json"

        val screen = launchAndWaitForTheCheck().textOnScreen()
        assertFalse(app.getString(R.string.update_app_dialog_title) in screen)
        assertFalse(app.getString(R.string.api_versioning_client_update_required_title) in screen)
    }
}
