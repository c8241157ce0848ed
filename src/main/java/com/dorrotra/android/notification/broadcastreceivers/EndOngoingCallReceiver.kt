package com.dorrotra.android.notification.broadcastreceivers

import android.content.BroadcastReceiver
import com.dorrotra.android.di.ApplicationScope
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint(BroadcastReceiver::class)
class EndOngoingCallReceiver : Hilt_EndOngoingCallReceiver() {

    @Inject
    lateinit var coreLogic: CoreLogic

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var qualifiedIdMapper: QualifiedIdMapper

    @Inject
    @field:ApplicationScope
    lateinit var coroutineScope: CoroutineScope
}
