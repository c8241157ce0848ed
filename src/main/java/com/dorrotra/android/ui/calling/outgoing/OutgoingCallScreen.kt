package com.dorrotra.android.ui.calling.outgoing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.calling.HangUpButton
import com.dorrotra.android.ui.calling.StartingCallContent
import com.dorrotra.kalium.logic.data.call.Call

/** The call this device started, ringing on the others' devices, with the button that hangs it up. */
@Composable
fun OutgoingCallScreen(call: Call?, onHangUp: () -> Unit) =
    StartingCallContent(call, stringResource(R.string.calling_label_ringing_call)) { HangUpButton(onHangUp) }
