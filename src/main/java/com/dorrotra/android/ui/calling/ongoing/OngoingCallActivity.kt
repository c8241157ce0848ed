/*
 * Shows the established call of the `conversationId` and `userId` that this class uses but doesn't
 * declare. On creation it hides the incoming call notification, starts the call service, then
 * composes the call screen. The screen reads its state from `SharedCallingViewModel` and sends
 * every button press back to it. `OngoingCallViewModel` only watches whether the call is over, and
 * the activity finishes when it is.
 */
package com.dorrotra.android.ui.calling.ongoing

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.notification.CallNotificationManager
import com.dorrotra.android.services.ServicesManager
import com.dorrotra.android.ui.calling.CallActivity
import com.dorrotra.android.ui.calling.ProximitySensorManager
import com.dorrotra.android.ui.calling.SharedCallingViewModel
import com.dorrotra.android.ui.theme.WireTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The established call's screen: it keeps the call's notification up through CallService and
 * closes when the call is over.
 */
@AndroidEntryPoint(CallActivity::class)
class OngoingCallActivity : Hilt_OngoingCallActivity() {

    /**
     * Injected before `onCreate` runs, like the other two fields.
     */
    @Inject
    lateinit var proximitySensorManager: ProximitySensorManager

    @Inject
    lateinit var servicesManager: ServicesManager

    @Inject
    lateinit var callNotificationManager: CallNotificationManager

    /**
     * The order matters: `super.onCreate` runs first so the injected fields are set, and the
     * notification and service calls run before any content is composed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callNotificationManager.hideIncomingCallNotification(userId, conversationId)
        // The service is started with the conversation first and the user second, the reverse of
        // the notification call above.
        servicesManager.startCallService(conversationId, userId)
        setContent {
            WireTheme {
                // The creation callback runs only when the ViewModel is first built. A recreated
                // activity reuses the existing ViewModel with the conversation it was created for.
                val viewModel = hiltViewModel<OngoingCallViewModel, OngoingCallViewModel.Factory> { it.create(conversationId) }
                val sharedCallingViewModel = hiltViewModel<SharedCallingViewModel, SharedCallingViewModel.Factory> { it.create(conversationId) }
                // Collapse only finishes this activity; unlike hang up, it sends nothing to the
                // shared ViewModel.
                OngoingCallContent(
                    sharedCallingViewModel.callState,
                    userId,
                    OngoingCallActions(
                        onCollapse = ::finish,
                        onHangUp = sharedCallingViewModel::hangUp,
                        onToggleMute = sharedCallingViewModel::toggleMute,
                        onToggleVideo = sharedCallingViewModel::toggleVideo,
                        onToggleSpeaker = sharedCallingViewModel::toggleSpeaker,
                        onFlipCamera = sharedCallingViewModel::flipCamera,
                        onReaction = sharedCallingViewModel::sendReaction
                    )
                )
                // The key restarts the effect each time `isCallEnded` changes. The first run sees
                // `false` and does nothing; the run after it turns `true` finishes the activity.
                LaunchedEffect(viewModel.isCallEnded) { if (viewModel.isCallEnded) finish() }
            }
        }
    }
}
