package com.dorrotra.android.notification.broadcastreceivers

import android.content.BroadcastReceiver
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationReplyReceiver : Hilt_NotificationReplyReceiver() {

    @Inject
    lateinit var coreLogic: CoreLogic

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var qualifiedIdMapper: QualifiedIdMapper
}
