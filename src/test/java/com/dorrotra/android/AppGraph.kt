package com.dorrotra.android

import android.content.Intent
import com.dorrotra.android.notification.broadcastreceivers.EndOngoingCallReceiver
import com.dorrotra.kalium.logic.CoreLogic

/** The application's CoreLogic, as a receiver gets it injected. */
fun WireApplication.coreLogic(): CoreLogic = EndOngoingCallReceiver().apply { onReceive(this@coreLogic, Intent()) }.coreLogic
