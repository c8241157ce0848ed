package com.dorrotra.android

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dorrotra.android.notification.broadcastreceivers.EndOngoingCallReceiver
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The account [signIn] keeps. */
val SELF = QualifiedID("self", "example.org")

/** The application's CoreLogic, as a receiver gets it injected. */
fun WireApplication.coreLogic(): CoreLogic = EndOngoingCallReceiver().apply { onReceive(this@coreLogic, Intent()) }.coreLogic

/** A signed-in account, kept as StartTest keeps one, the current account. */
fun WireApplication.signIn(): CoreLogic = coreLogic().also {
    it.getGlobalScope().run {
        addAuthenticatedUser("default", SELF, "token")
        updateCurrentSession(SELF)
    }
}

/** The states of the unique work [name] once none of it runs any more (or after ten seconds). */
fun WireApplication.finishedWork(name: String): List<WorkInfo.State> {
    var states = emptyList<WorkInfo.State>()
    repeat(100) {
        states = WorkManager.getInstance(this).getWorkInfosForUniqueWork(name).get().map { it.state }
        if (states.all { it.isFinished }) return states
        Thread.sleep(100)
    }
    return states
}
