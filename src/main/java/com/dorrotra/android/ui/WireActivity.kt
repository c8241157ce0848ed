package com.dorrotra.android.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager
import com.dorrotra.android.util.CurrentScreenManager
import com.dorrotra.android.util.SwitchAccountObserver
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class WireActivity : Hilt_WireActivity() {

    @Inject
    lateinit var currentScreenManager: CurrentScreenManager

    @Inject
    lateinit var lockCodeTimeManager: Lazy<LockCodeTimeManager>

    @Inject
    lateinit var switchAccountObserver: SwitchAccountObserver

    @Inject
    lateinit var loginTypeSelector: LoginTypeSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWireActivity = this
    }

    companion object {
        /** The running WireActivity, which NotifyPermGuideActivity takes the app's package from. */
        var mWireActivity: WireActivity? = null
    }
}
