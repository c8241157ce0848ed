/*
 * Plays whole calls between two signed-in accounts of the app. One account calls from its
 * one-on-one conversation; the other answers, declines or hangs up through its notifications, and
 * each side's screen is checked. Call screens are built by hand from the intents the app started,
 * matched by activity class and user id, because Robolectric only queues started activities. The
 * websocket service is created for every test and destroyed before the fixture stops.
 */
package com.dorrotra.android.ui.calling

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.notification.CallNotificationBuilder
import com.dorrotra.android.services.CallService
import com.dorrotra.android.services.PersistentWebSocketService
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.calling.CallActivity.Companion.toExtra
import com.dorrotra.android.ui.calling.ongoing.OngoingCallActivity
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.textOnScreen
import com.dorrotra.android.ui.waitFor
import com.dorrotra.android.ui.waitForDescription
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
 * Calls between two accounts of the app over the stand-ins: alice (signed in on the screens) calls
 * bob (signed in beside her) from their one-on-one conversation; bob answers from his notification.
 * The call messages reach each of them through the persistent websocket service, which reads every
 * account's event stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class CallsTest {
    private val fixture = AppFixture()
    private val bob = fixture.otherAccount()
    private val notifications = shadowOf(fixture.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Robolectric's queue of started intents hands each one out only once. The intents drained
     * while looking for one screen are kept here for later lookups.
     */
    private val startedActivities = mutableListOf<Intent>()
    private val websocket = Robolectric.buildService(PersistentWebSocketService::class.java).create()

    private fun string(id: Int) = fixture.app.getString(id)

    @After
    fun stop() {
        websocket.destroy()
        fixture.stop()
    }

    @Test
    fun aliceCallsFromTheConversationAndHangsUpWhileItRings() {
        val outgoing = aliceCallsBob()
        outgoing.waitForText("Bob Brown")

        outgoing.click(string(R.string.content_description_calling_hang_up_call))
        // The hang-up must finish the ringing screen itself.
        outgoing.waitUntil("the call ended") { outgoing.isFinishing }
    }

    @Test
    fun bobAcceptsFromTheNotificationAndBothSeeTheTwoOfThemInTheCall() {
        val (alice, bob) = establishedCall()

        for (screen in listOf(alice, bob)) assertTrue(screen.textOnScreen().containsAll(listOf("Alice Adams", "Bob Brown")))
    }

    @Test
    fun bobDeclinesFromTheNotificationAndAlicesCallEnds() {
        val outgoing = aliceCallsBob()
        tapOnBobsCallNotification(R.string.notification_action_decline_call)

        outgoing.waitUntil("alice's call ended") { outgoing.isFinishing }
        // No incoming call notification may remain for the declined call.
        assertTrue(incomingCallNotifications().isEmpty())
    }

    @Test
    fun aliceMutesAndBobSeesHerMuted() {
        val (alice, bob) = establishedCall()
        alice.click(string(R.string.content_description_calling_mute_call))

        // The mute shows on the other side as a muted description, and on the muting side as the
        // unmute button.
        bob.waitForDescription(string(R.string.content_description_calling_participant_muted))
        alice.waitForDescription(string(R.string.content_description_calling_unmute_call))
    }

    @Test
    fun aliceSendsAReactionAndBobSeesItOnHerTile() {
        val (alice, bob) = establishedCall()
        alice.click(string(R.string.content_description_calling_in_call_reactions_show))
        alice.click("🎉")

        // zipWithNext pairs neighbouring texts, so the reaction must come directly after the
        // caller's name in drawing order, on both screens.
        for (screen in listOf(alice, bob)) screen.waitUntil("🎉 on alice's tile") { "Alice Adams" to "🎉" in screen.textOnScreen().zipWithNext() }
    }

    @Test
    fun bobHangsUpFromTheOngoingCallNotificationAndTheCallEndsForBoth() {
        val (alice, bob) = establishedCall()
        // Builds the call service from the most recent service intent started for the answering
        // account and runs its start command, which must then post the ongoing call notification.
        val service = Robolectric.buildService(CallService::class.java, startedService(this.bob.userId)).create().startCommand(0, 1).get()
        waitFor("the ongoing call notification") { shadowOf(service).lastForegroundNotification != null }
        shadowOf(service).lastForegroundNotification.tap(R.string.calling_hang_up_call)

        waitFor("the call ended for both") { alice.isFinishing && bob.isFinishing }
        // The service must stop itself, which takes its foreground notification away.
        waitFor("the ongoing call notification gone") { shadowOf(service).isStoppedBySelf }
    }

    /** alice opens her conversation with bob from home and taps its call button: her ringing screen. */
    private fun aliceCallsBob(): StartingCallActivity {
        val home = fixture.signIn()
        home.click("Bob Brown")
        home.click(string(R.string.content_description_conversation_phone_icon))
        // The ringing screen is built from the start intent the app queued for the caller's
        // account.
        return Robolectric.buildActivity(StartingCallActivity::class.java, startedActivity(StartingCallActivity::class.java, AppFixture.ALICE_ID))
            .setup().get().apply { waitForText(string(R.string.calling_label_ringing_call)) }
    }

    private fun incomingCallNotifications() = notifications.allNotifications.filter { it.channelId == CallNotificationBuilder.INCOMING_CALL_CHANNEL_ID }

    private fun tapOnBobsCallNotification(action: Int) {
        waitFor("bob's incoming call notification") { incomingCallNotifications().isNotEmpty() }
        // single() also fails if more than one incoming call notification is shown.
        incomingCallNotifications().single().tap(action)
    }

    /** alice calls, bob accepts from the notification: alice's and bob's ongoing call screens. */
    private fun establishedCall(): Pair<OngoingCallActivity, OngoingCallActivity> {
        aliceCallsBob()
        tapOnBobsCallNotification(R.string.calling_button_label_accept)
        // Both ongoing screens are built, the caller's first, and each waits until the called
        // account's name is shown. The list is then turned into a pair.
        return listOf(AppFixture.ALICE_ID, bob.userId).map { userId ->
            Robolectric.buildActivity(OngoingCallActivity::class.java, startedActivity(OngoingCallActivity::class.java, userId)).setup().get()
                .apply { waitForText("Bob Brown") }
        }.let { (alice, bob) -> alice to bob }
    }

    /**
     * Fires the pending intent of the one action titled with the given string; any other number of
     * matches fails the test.
     */
    private fun Notification.tap(action: Int) = actions.single { it.title == string(action) }.actionIntent.send()

    /** The intent that started [activity] for [userId]'s call, once the app started it. */
    private fun startedActivity(activity: Class<*>, userId: QualifiedID): Intent {
        fun find() = startedActivities.firstOrNull { it.component?.className == activity.name && it.getStringExtra(CallActivity.EXTRA_USER_ID) == userId.toExtra() }
        waitFor("${activity.simpleName} started") {
            // Drains every intent queued since the last look, because each can be taken only once,
            // then searches all the intents collected so far.
            generateSequence { shadowOf(fixture.app).nextStartedActivity }.forEach { startedActivities += it }
            find() != null
        }
        return find()!!
    }

    private fun startedService(userId: QualifiedID): Intent =
        generateSequence { shadowOf(fixture.app).nextStartedService }.last { it.getStringExtra(CallActivity.EXTRA_USER_ID) == userId.toExtra() }
}
