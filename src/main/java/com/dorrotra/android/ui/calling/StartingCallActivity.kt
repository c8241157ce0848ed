package com.dorrotra.android.ui.calling

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CallActivity::class)
class StartingCallActivity : Hilt_StartingCallActivity() {

    @Inject
    lateinit var proximitySensorManager: ProximitySensorManager
}
