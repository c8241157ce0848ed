package com.dorrotra.android.ui.calling

import android.content.Intent
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.calling.CallActivity.Companion.toExtra
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.textOnScreen
import com.dorrotra.android.ui.waitFor
import com.dorrotra.android.ui.waitForText
import com.dorrotra.android.ui.waitUntil
import com.dorrotra.kalium.logic.data.id.QualifiedID
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Calls over the stand-ins: alice (signed in on the screens) calls bob (signed in beside her) from
 * their one-on-one conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class CallsTest {
    private val fixture = AppFixture()
    private val bob = fixture.otherAccount()
    private val startedActivities = mutableListOf<Intent>()

    private fun string(id: Int) = fixture.app.getString(id)

    @After
    fun stop() = fixture.stop()

    @Test
    fun aliceCallsFromTheConversationAndHangsUpWhileItRings() {
        val outgoing = aliceCallsBob()
        assertTrue("Bob Brown" in outgoing.textOnScreen())

        outgoing.click(string(R.string.content_description_calling_hang_up_call))
        outgoing.waitUntil("the call ended") { outgoing.isFinishing }
    }

    /** alice opens her conversation with bob from home and taps its call button: her ringing screen. */
    private fun aliceCallsBob(): StartingCallActivity {
        val home = fixture.signIn()
        home.click("Bob Brown")
        home.click(string(R.string.content_description_conversation_phone_icon))
        return Robolectric.buildActivity(StartingCallActivity::class.java, startedActivity(StartingCallActivity::class.java, AppFixture.ALICE_ID))
            .setup().get().apply { waitForText(string(R.string.calling_label_ringing_call)) }
    }

    /** The intent that started [activity] for [userId]'s call, once the app started it. */
    private fun startedActivity(activity: Class<*>, userId: QualifiedID): Intent {
        fun find() = startedActivities.firstOrNull { it.component?.className == activity.name && it.getStringExtra(CallActivity.EXTRA_USER_ID) == userId.toExtra() }
        waitFor("${activity.simpleName} started") {
            generateSequence { shadowOf(fixture.app).nextStartedActivity }.forEach { startedActivities += it }
            find() != null
        }
        return find()!!
    }
}
