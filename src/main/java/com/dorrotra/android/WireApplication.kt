package com.dorrotra.android

import android.app.Application
import androidx.work.Configuration
import com.dorrotra.android.workmanager.WireWorkerFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: it creates the app's graph (SingletonC) and hands WorkManager the factory that
 * builds the app's workers.
 */
@HiltAndroidApp(Application::class)
class WireApplication : Hilt_WireApplication(), Configuration.Provider {

    @Inject
    lateinit var wireWorkerFactory: WireWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(wireWorkerFactory)
            .build()
}
