/*
 * Checks when the launcher activity starts the notification guide and what the guide shows.
 * Notifications are switched on and off through Robolectric's notification manager shadow. The
 * guide is then built from the very intent the launcher activity queued, so it gets whatever
 * extras that start carried. Frames are checked by the drawable resource each image view was
 * created from.
 */
package com.dorrotra.android.ui

import android.app.NotificationManager
import android.content.Context
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notification guide WireActivity opens when the app's notifications are off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class NotifyPermGuideTest {

    private val app: WireApplication = ApplicationProvider.getApplicationContext()

    private fun notificationsOn(on: Boolean) =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(on)

    private fun frameOf(guide: NotifyPermGuideActivity, view: Int) =
        shadowOf(guide.findViewById<ImageView>(view).drawable).createdFromResId

    @Test
    fun withNotificationsOffTheGuideOpensWithItsFrames() {
        notificationsOn(false)
        // nextStartedActivity takes the intent the launcher queued, and is null if it started
        // nothing.
        val started = shadowOf(Robolectric.buildActivity(WireActivity::class.java).setup().get()).nextStartedActivity
        val guide = Robolectric.buildActivity(NotifyPermGuideActivity::class.java, started).setup().get()

        // a phone of no known maker: the frames of the default guide, each step from its first frame
        assertEquals(R.drawable.notify_guide_oppor17_11, frameOf(guide, R.id.iv_notifyguide_step1))
        assertEquals(R.drawable.notify_guide_oppor17_21, frameOf(guide, R.id.iv_notifyguide_step2))
        // After four seconds of main-looper time, the shown frames must have moved past the ones
        // the steps started on.
        shadowOf(guide.mainLooper).idleFor(Duration.ofSeconds(4))
        assertEquals(R.drawable.notify_guide_oppor17_12, frameOf(guide, R.id.iv_notifyguide_step1))
        assertEquals(R.drawable.notify_guide_oppor17_32, frameOf(guide, R.id.iv_notifyguide_step3))

        guide.findViewById<android.view.View>(R.id.tv_notifyguide_cancel).performClick()
        assertEquals(true, guide.isFinishing)
    }

    @Test
    fun theGuideOpensOnlyWithNotificationsOffAndAtMostOnceADay() {
        // Each call builds a fresh launcher activity and reports whether it queued any start.
        fun guideStarted() = shadowOf(Robolectric.buildActivity(WireActivity::class.java).setup().get()).nextStartedActivity != null

        notificationsOn(true)
        assertFalse(guideStarted())
        notificationsOn(false)
        assertTrue(guideStarted())
        // The third launch comes right after the second, within the same day, so the guide has
        // already been shown and must not start again.
        assertFalse(guideStarted())
    }
}
