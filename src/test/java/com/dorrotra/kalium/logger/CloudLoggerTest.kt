package com.dorrotra.kalium.logger

import androidx.test.core.app.ApplicationProvider
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.WireApplication
import com.dorrotra.android.appLogger
import com.dorrotra.stubs.logserver.LogServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's log lines reach the log server through the cloud logger the application starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class CloudLoggerTest {

    @Test
    fun aLogLineOfTheAppReachesTheLogServer() {
        val app: WireApplication = ApplicationProvider.getApplicationContext()
        assertEquals(BuildConfig.LOG_SERVER_URL, CloudLogger.mEndpoint)
        val server = LogServer()
        try {
            // the application started the logger at its setting; this run hands it the stand-in's address
            CloudLogger.release()
            CloudLogger.mEndpoint = "http://127.0.0.1:${server.start(0)}"
            CloudLogger.initialize(app, BuildConfig.VERSION_NAME, BuildConfig.DEBUG)

            appLogger.i("a line for the log server")

            var packets = emptyList<String>()
            repeat(100) { if (packets.isEmpty()) { Thread.sleep(100); packets = server.packets("tv-log", "tv-android-dev") } }
            assertTrue(packets.any { "a line for the log server" in it && "\"tag\":\"App\"" in it })
        } finally {
            CloudLogger.release()
            server.stop()
        }
    }
}
