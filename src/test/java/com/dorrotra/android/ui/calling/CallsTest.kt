package com.dorrotra.android.ui.calling

import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.click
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

    @Test
    fun scratchOutgoing() {
        fixture.otherAccount()
        fixture.signIn()
        val conv = QualifiedID("c0000000-0003-4000-8000-00000000a003", "example.org")
        val activity = Robolectric.buildActivity(StartingCallActivity::class.java, CallActivity.outgoingCallIntent(fixture.app, conv, AppFixture.ALICE_ID)).setup().get()
        activity.waitForText(fixture.app.getString(R.string.calling_label_ringing_call))
        println("SCREEN " + activity.textOnScreen())
        activity.click(fixture.app.getString(R.string.content_description_calling_hang_up_call))
        activity.waitUntil("closed") { activity.isFinishing }
    }
}
