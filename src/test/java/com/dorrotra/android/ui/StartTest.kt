/*
 * Launches the real launcher activity on the real application graph and checks the first screens.
 * These are the login welcome without an account, the conversation list with one, and the
 * identifier step's validation. Tests without an account build the activity themselves, resetting
 * Compose's dispatcher first. The signed-in test goes through the fixture, which it must stop even
 * when an assertion fails.
 */
package com.dorrotra.android.ui

import androidx.test.core.app.ApplicationProvider
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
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

        // The welcome title must be the first text in drawing order, not merely present.
        assertEquals(app.getString(R.string.enterprise_login_welcome), activity.textOnScreen().first())
    }

    @Test
    fun withAnAccountHomeShowsTheConversations() {
        val fixture = AppFixture()
        try {
            val screen = fixture.signIn().apply { waitForText("Team chat") }.textOnScreen()
            assertTrue("Book club" in screen)
            val session = fixture.coreLogic.getSessionScope(QualifiedID("a11ce000-1111-4a11-8a11-000000000001", "example.org"))
            // The names come from the session's own database, so what is shown is checked against
            // what was stored. Unnamed conversations are dropped, and the order is ignored.
            val names = session.userDatabase.conversationsQueries.selectAllConversations().executeAsList().mapNotNull { it.name }
            assertEquals(setOf("Team chat", "Book club"), names.toSet())
        } finally {
            fixture.stop()
        }
    }

    @Test
    fun nextTakesAnEmailToThePasswordStepAndMarksAnythingElse() {
        val activity = launch()
        val invalid = app.getString(R.string.enterprise_login_error_invalid_user_identifier)

        activity.typeInto("userIdentifierInput", "not an email")
        activity.click(app.getString(R.string.enterprise_login_next))
        assertTrue(invalid in activity.textOnScreen())

        // Surrounding spaces must not stop the step: the password step must show the identifier
        // without them.
        activity.typeInto("userIdentifierInput", " someone@example.org ")
        activity.click(app.getString(R.string.enterprise_login_next))
        activity.waitForText(app.getString(R.string.enterprise_login_password_title))
        val screen = activity.textOnScreen()
        assertTrue("someone@example.org" in screen)
        assertFalse(invalid in screen)
    }
}
