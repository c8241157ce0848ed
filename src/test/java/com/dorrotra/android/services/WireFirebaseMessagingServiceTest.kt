/*
 * Tests the Firebase messaging service as Robolectric creates it, with alice signed in. A push
 * must run her notification fetch work to success. A new token must be stored on the backend under
 * the key of her single registered client.
 */
package com.dorrotra.android.services

import android.os.Bundle
import androidx.work.WorkInfo
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.workmanager.worker.NotificationFetchWorker
import com.dorrotra.stubs.backend.BackendServer
import com.dorrotra.stubs.backend.QualifiedKey
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The push service as Android creates it, with the seeded account alice signed in over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class WireFirebaseMessagingServiceTest {
    private val fixture = AppFixture()

    @After
    fun stop() = fixture.stop()

    /**
     * A new service instance for each call.
     */
    private fun service() = Robolectric.buildService(WireFirebaseMessagingService::class.java).create().get()

    @Test
    fun aPushStartsTheNotificationFetchForTheAccount() {
        fixture.signIn()

        service().onMessageReceived(RemoteMessage(Bundle()))

        // A single entry, SUCCEEDED, means the fetch named from NotificationFetchWorker.NAME and
        // alice's qualified id ran once and succeeded.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), fixture.finishedWork("${NotificationFetchWorker.NAME}:${ALICE_ID.value}@${ALICE_ID.domain}"))
    }

    @Test
    fun aNewTokenReachesTheBackendForThisDevicesClient() {
        fixture.signIn()
        // single() requires that sign-in registered exactly one client for alice; the read is
        // locked on the server state.
        val client = synchronized(fixture.server.state) { fixture.server.state.clients.getValue(QualifiedKey(ALICE_ID.domain, ALICE_ID.value)).single().id }

        service().onNewToken("push-token-1")

        // The map holds exactly one entry: the token under domain, user and client.
        assertEquals(mapOf(BackendServer.ClientKey(ALICE_ID.domain, ALICE_ID.value, client) to "push-token-1"), fixture.server.pushTokens())
    }
}
