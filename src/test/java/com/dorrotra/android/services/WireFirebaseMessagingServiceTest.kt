package com.dorrotra.android.services

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.testing.WorkManagerTestInitHelper
import com.dorrotra.android.SELF
import com.dorrotra.android.WireApplication
import com.dorrotra.android.finishedWork
import com.dorrotra.android.signIn
import com.dorrotra.android.workmanager.worker.NotificationFetchWorker
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The push service as Android creates it, with the current account signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class WireFirebaseMessagingServiceTest {

    private val app: WireApplication = ApplicationProvider.getApplicationContext()

    private fun service() = Robolectric.buildService(WireFirebaseMessagingService::class.java).create().get()

    @Test
    fun aPushStartsTheNotificationFetchForTheAccount() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        app.signIn()

        service().onMessageReceived(RemoteMessage(Bundle()))

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), app.finishedWork("${NotificationFetchWorker.NAME}:${SELF.value}@${SELF.domain}"))
    }

    @Test
    fun aNewTokenIsKeptForTheAccount() {
        val session = app.signIn().getSessionScope(SELF)

        service().onNewToken("push-token-1")

        assertEquals("push-token-1", runBlocking { session.metadataDAO.getSerializable("push_token", String.serializer()) })
    }
}
