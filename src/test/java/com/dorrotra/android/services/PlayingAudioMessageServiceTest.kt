/*
 * Checks the notification of a playing audio message. The test taps play on a file in the
 * conversation, takes the service-start Intent that playback recorded and builds the service from
 * it. It then taps the buttons of the notification's custom view. Pause, resume and stop are
 * checked through the play and pause descriptions on screen, and the test finally waits for the
 * service to stop itself.
 */
package com.dorrotra.android.services

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.ConversationFixture
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.waitFor
import com.dorrotra.android.ui.waitForDescription
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** The notification of the audio message that plays, from the conversation's play button, and its actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class PlayingAudioMessageServiceTest {
    private val fixture = ConversationFixture()
    private val app = fixture.app

    @After
    fun stop() = fixture.stop()

    @Test
    fun theNotificationsActionsPauseResumeAndStopTheAudioMessage() {
        // Robolectric's MediaPlayer needs media info to prepare: a 60,000 ms duration and no
        // preparation delay, so playback can advance.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // The file's bytes are never decoded, because the media player is shadowed.
        val activity = fixture.open { file("voice.m4a", "audio/mp4", ByteArray(256) { it.toByte() }) }
        val play = app.getString(R.string.content_description_play_audio)
        val pause = app.getString(R.string.content_description_pause_audio)
        activity.click(play)
        activity.waitForDescription(pause)

        // Drains recorded starts until the player service's one; first() throws if the queue
        // empties without it.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == PlayingAudioMessageService::class.java.name }
        // Built with the recorded Intent, so the service starts as the app asked.
        val service = Robolectric.buildService(PlayingAudioMessageService::class.java, started).create().get()
        fun tap(button: Int) {
            val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .getNotification(PlayingAudioMessageService.NOTIFICATION_ID)
            // Inflating the RemoteViews into a spare FrameLayout wires up their click actions, so
            // performClick acts like a tap on the notification.
            notification.contentView.apply(app, FrameLayout(app)).findViewById<View>(button).performClick()
        }

        tap(R.id.play_pause)
        activity.waitForDescription(play)
        assertTrue(service.audioMessagePlayer.playingAudioMessage.value!!.second.amountOfMsElapsed > 0) // paused where it got to
        tap(R.id.play_pause)
        activity.waitForDescription(pause)
        tap(R.id.stop)
        activity.waitForDescription(play)
        // isStoppedBySelf becomes true once the service calls stopSelf.
        waitFor("the service stopped itself") { shadowOf(service).isStoppedBySelf }
    }
}
