package com.dorrotra.android.ui.calling

import androidx.activity.ComponentActivity
import com.dorrotra.android.util.SwitchAccountObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The base of the call screens' activities.
 */
@AndroidEntryPoint(ComponentActivity::class)
open class CallActivity : Hilt_CallActivity() {

    @Inject
    lateinit var switchAccountObserver: SwitchAccountObserver
}
