package com.dorrotra.android.ui.calling.ongoing

import com.dorrotra.android.notification.CallNotificationManager
import com.dorrotra.android.services.ServicesManager
import com.dorrotra.android.ui.calling.CallActivity
import com.dorrotra.android.ui.calling.ProximitySensorManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CallActivity::class)
class OngoingCallActivity : Hilt_OngoingCallActivity() {

    @Inject
    lateinit var proximitySensorManager: ProximitySensorManager

    @Inject
    lateinit var servicesManager: ServicesManager

    @Inject
    lateinit var callNotificationManager: CallNotificationManager
}
