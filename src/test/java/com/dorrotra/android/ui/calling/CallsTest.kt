package com.dorrotra.android.ui.calling

import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture
import android.content.Intent
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.waitFor
import org.robolectric.Shadows.shadowOf
import com.dorrotra.android.ui.textOnScreen
import com.dorrotra.android.ui.waitForText
import com.dorrotra.android.ui.waitUntil
import com.dorrotra.kalium.logic.data.id.QualifiedID
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class CallsTest {
    private val fixture = AppFixture()

    @After
    fun stop() = fixture.stop()

    private fun waitForStarted(activity: Class<*>): Intent {
        var intent: Intent? = null
        waitFor("${activity.simpleName} started") {
            intent = shadowOf(fixture.app).nextStartedActivity?.takeIf { it.component?.className == activity.name }
            intent != null
        }
        return intent!!
    }

    @Test
    fun scratchOutgoing() {
        fixture.otherAccount()
        val home = fixture.signIn()
        home.click("Bob Brown")
        home.click(fixture.app.getString(R.string.content_description_conversation_phone_icon))
        val intent = waitForStarted(StartingCallActivity::class.java)
        val activity = Robolectric.buildActivity(StartingCallActivity::class.java, intent).setup().get()
        activity.waitForText(fixture.app.getString(R.string.calling_label_ringing_call))
        println("SCREEN " + activity.textOnScreen())
        activity.click(fixture.app.getString(R.string.content_description_calling_hang_up_call))
        activity.waitUntil("closed") { activity.isFinishing }
    }
}
