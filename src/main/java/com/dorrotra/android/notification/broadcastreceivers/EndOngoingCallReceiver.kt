/*
 * Ends the call in a conversation for one account when this broadcast arrives. onReceive lets the
 * base class inject the fields, parses both ids from the extras, then launches endCall on the
 * injected application scope and returns without waiting.
 */
package com.dorrotra.android.notification.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorrotra.android.di.ApplicationScope
import com.dorrotra.android.ui.calling.CallActivity
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

    /** Hangs up the call of the ongoing call's notification. */
    override fun onReceive(context: Context, intent: Intent) {
        // Must run first, because it sets the lateinit fields used below.
        super.onReceive(context, intent)
        // If either extra is missing, the method returns without ending anything.
        val conversationId = qualifiedIdMapper.fromStringToQualifiedID(intent.getStringExtra(CallActivity.EXTRA_CONVERSATION_ID) ?: return)
        val userId = qualifiedIdMapper.fromStringToQualifiedID(intent.getStringExtra(CallActivity.EXTRA_USER_ID) ?: return)
        // endCall suspends, so it runs on the default dispatcher after onReceive has already
        // returned.
        coroutineScope.launch(dispatcherProvider.default()) { coreLogic.getSessionScope(userId).calls.endCall(conversationId) }
    }
}
