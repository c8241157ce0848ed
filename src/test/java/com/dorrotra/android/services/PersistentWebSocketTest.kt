/*
 * Tests how alice's events arrive through the persistent websocket service.
 * isWebsocketEnabledByDefault turns on only when no Play services package is installed. Sign-in
 * and the debug StartServiceReceiver start the service while the account's setting is on and stop
 * it once the setting is off. The service, created directly, is shown to go foreground and to
 * store a message from bob without any push.
 */
package com.dorrotra.android.services

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.ui.debug.StartServiceReceiver
import com.dorrotra.android.ui.waitFor
import com.dorrotra.android.util.isWebsocketEnabledByDefault
import com.dorrotra.kalium.logic.data.id.toDao
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Where the account's events come from: the persistent websocket service, as the setting (by default, Play services' absence) says. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class PersistentWebSocketTest {
    private val fixture = AppFixture()
    private val app = fixture.app

    @After
    fun stop() = fixture.stop()

    @Test
    fun theWebsocketIsOnByDefaultOnlyWithoutPlayServices() {
        // Robolectric's package manager starts with no Play services package, so the default is
        // on.
        assertTrue(isWebsocketEnabledByDefault(app))
        // Installing an enabled package under that name is enough to turn the default off.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.gms"; enabled = true }
        })
        assertFalse(isWebsocketEnabledByDefault(app))
    }

    @Test
    fun signInAndTheDebugBroadcastStartTheServiceWhileTheSettingIsOnAndStopItOtherwise() {
        fixture.signIn().finish()
        val service = Intent(app, PersistentWebSocketService::class.java).component
        // onReceive is called directly with an empty Intent, as a broadcast would deliver it.
        fun broadcast() = StartServiceReceiver().onReceive(app, Intent())
        // nextStartedService takes the oldest recorded start off the queue, so each wait sees a
        // start it has not consumed before.
        waitFor("the service started at sign-in") { shadowOf(app).nextStartedService?.component == service }

        broadcast()
        waitFor("the service started") { shadowOf(app).nextStartedService?.component == service }

        // Switching the setting off makes the next broadcast stop the service instead of starting
        // it.
        runBlocking { fixture.coreLogic.getSessionScope(ALICE_ID).persistPersistentWebSocketConnectionStatus(false) }
        broadcast()
        waitFor("the service stopped") { shadowOf(app).nextStoppedService?.component == service }
    }

    @Test
    fun theServiceReadsTheEventStreamAndNotifies() {
        fixture.signIn().finish()
        val bob = fixture.otherAccount()
        // Robolectric does not run started services by itself, so the service is created directly.
        val controller = Robolectric.buildService(PersistentWebSocketService::class.java).create()
        // Creation put the service in the foreground under its own notification id.
        assertEquals(PersistentWebSocketService.NOTIFICATION_ID, shadowOf(controller.get()).lastForegroundNotificationId)

        // No push follows this send, so the message can only reach alice through the service's
        // event stream.
        runBlocking { bob.messages.sendTextMessage(com.dorrotra.android.notification.IncomingMessagesTest.BOOK_CLUB, "Live from Bob") }

        val alice = fixture.coreLogic.getSessionScope(ALICE_ID)
        waitFor("bob's message at alice's") {
            alice.userDatabase.messagesQueries.selectByConversationIdAndVisibility(
                com.dorrotra.android.notification.IncomingMessagesTest.BOOK_CLUB.toDao(), listOf(com.dorrotra.kalium.persistence.dao.message.MessageEntity.Visibility.VISIBLE), 10, 0
            ).executeAsList().any { it.text == "Live from Bob" }
        }
        // Destroying the service keeps it from reading events into the next test.
        controller.destroy()
    }
}
