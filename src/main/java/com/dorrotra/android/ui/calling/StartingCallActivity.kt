/*
 * Shows the ringing screen of a call and leaves it when the call's state changes. The screen type
 * extra picks the outgoing or the incoming view model, each exposing call and state. A
 * LaunchedEffect on that state either replaces this activity with the ongoing call screen or
 * finishes it.
 */
package com.dorrotra.android.ui.calling

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.ui.calling.incoming.IncomingCallScreen
import com.dorrotra.android.ui.calling.incoming.IncomingCallViewModel
import com.dorrotra.android.ui.calling.outgoing.OutgoingCallScreen
import com.dorrotra.android.ui.calling.outgoing.OutgoingCallViewModel
import com.dorrotra.android.ui.theme.WireTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The outgoing or the incoming call screen, as the intent's screen type says, until the call is established or over. */
@AndroidEntryPoint(CallActivity::class)
class StartingCallActivity : Hilt_StartingCallActivity() {

    @Inject
    lateinit var proximitySensorManager: ProximitySensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // valueOf needs the exact enum name, as written by outgoingCallIntent and
        // incomingCallIntent. A missing extra throws at !!, and an unknown name throws
        // IllegalArgumentException.
        val screenType = StartingCallScreenType.valueOf(intent.getStringExtra(EXTRA_SCREEN_TYPE)!!)
        setContent {
            WireTheme {
                val state = when (screenType) {
                    StartingCallScreenType.Outgoing -> {
                        // The view model receives this activity's conversation id, read from the
                        // intent, through its assisted factory.
                        val viewModel = hiltViewModel<OutgoingCallViewModel, OutgoingCallViewModel.Factory> { it.create(conversationId) }
                        OutgoingCallScreen(viewModel.call, viewModel::hangUp)
                        viewModel.state
                    }
                    StartingCallScreenType.Incoming -> {
                        val viewModel = hiltViewModel<IncomingCallViewModel, IncomingCallViewModel.Factory> { it.create(conversationId) }
                        IncomingCallScreen(viewModel.call, viewModel::acceptCall, viewModel::declineCall)
                        viewModel.state
                    }
                }
                // Keyed on the state, the effect reruns on each change, and Ringing just waits.
                LaunchedEffect(state) {
                    when (state) {
                        // openOngoingCall starts the ongoing call activity for the same ids and
                        // finishes this one.
                        StartingCallState.Established -> openOngoingCall()
                        StartingCallState.Closed -> finish()
                        StartingCallState.Ringing -> Unit
                    }
                }
            }
        }
    }
}
