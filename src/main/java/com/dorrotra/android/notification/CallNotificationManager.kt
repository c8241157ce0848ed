package com.dorrotra.android.notification

import android.content.Context
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CallNotificationManager @Inject constructor(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val builder: CallNotificationBuilder,
    private val coreLogic: CoreLogic
)
