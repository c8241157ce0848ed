package com.dorrotra.android.notification

import com.dorrotra.android.media.PingRinger
import com.dorrotra.android.services.ServicesManager
import com.dorrotra.android.util.CurrentScreenManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.android.util.lifecycle.SyncLifecycleManager
import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WireNotificationManager @Inject constructor(
    private val coreLogic: CoreLogic,
    private val currentScreenManager: CurrentScreenManager,
    private val messagesNotificationManager: MessageNotificationManager,
    private val callNotificationManager: CallNotificationManager,
    private val syncLifecycleManager: SyncLifecycleManager,
    private val servicesManager: ServicesManager,
    private val dispatcherProvider: DispatcherProvider,
    private val pingRinger: PingRinger
)
