package com.dorrotra.android.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.notification.broadcastreceivers.EndOngoingCallReceiver
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The program's start: WireActivity launched as Android launches it, over the application's graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class StartTest {

    private val app: WireApplication = ApplicationProvider.getApplicationContext()

    private fun launch(): WireActivity {
        resetComposeDispatcher()
        return Robolectric.buildActivity(WireActivity::class.java).setup().get().also { settle() }
    }

    @Test
    fun withoutAnAccountTheNewLoginShowsItsTitle() {
        val activity = launch()

        assertEquals(app.getString(R.string.enterprise_login_welcome), activity.textOnScreen().first())
    }

    @Test
    fun withAnAccountHomeShowsTheConversations() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val self = QualifiedID("self", "example.org")
        coreLogic().getGlobalScope().run {
            addAuthenticatedUser("default", self, "token")
            updateCurrentSession(self)
        }

        assertTrue(app.getString(R.string.conversations_screen_title) in launch().textOnScreen())
    }

    @Test
    fun nextTakesAnEmailToThePasswordStepAndMarksAnythingElse() {
        val activity = launch()
        val invalid = app.getString(R.string.enterprise_login_error_invalid_user_identifier)

        activity.typeInto("userIdentifierInput", "not an email")
        activity.click(app.getString(R.string.enterprise_login_next))
        assertTrue(invalid in activity.textOnScreen())

        activity.typeInto("userIdentifierInput", " someone@example.org ")
        activity.click(app.getString(R.string.enterprise_login_next))
        val screen = activity.textOnScreen()
        assertTrue(app.getString(R.string.enterprise_login_password_title) in screen)
        assertTrue("someone@example.org" in screen)
        assertFalse(invalid in screen)
    }

    /** The application's CoreLogic, as a receiver gets it injected. */
    private fun coreLogic(): CoreLogic = EndOngoingCallReceiver().apply { onReceive(app, Intent()) }.coreLogic
}
