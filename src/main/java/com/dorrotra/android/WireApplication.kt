package com.dorrotra.android

import android.app.Application
import androidx.work.Configuration
import com.dorrotra.android.notification.CallNotificationManager
import com.dorrotra.android.util.AppStorageUtil
import com.dorrotra.android.workmanager.WireWorkerFactory
import com.dorrotra.kalium.logger.CloudLogger
import com.dorrotra.kalium.logger.KaliumLogger
import com.dorrotra.kalium.logger.SentryUtils
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: it creates the app's graph (SingletonC), hands WorkManager the factory that
 * builds the app's workers, and at its start opens the app's preferences, starts the loggers and
 * shows the incoming calls' notifications.
 */
@HiltAndroidApp(Application::class)
class WireApplication : Hilt_WireApplication(), Configuration.Provider {

    @Inject
    lateinit var wireWorkerFactory: WireWorkerFactory

    @Inject
    lateinit var callNotificationManager: CallNotificationManager

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(wireWorkerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()
        AppStorageUtil.initialize(this)
        CloudLogger.mEndpoint = BuildConfig.LOG_SERVER_URL
        KaliumLogger.cloudLogging = CloudLogger.initialize(this, BuildConfig.VERSION_NAME, BuildConfig.DEBUG)
        SentryUtils.mDsn = BuildConfig.SENTRY_DSN
        SentryUtils.init(this, BuildConfig.VERSION_NAME, BuildConfig.DEBUG)
        callNotificationManager.observeIncomingCalls()
    }
}
