/*
 * Lays out an incoming call. StartingCallContent shows who is calling with the incoming-call
 * label, and its button slot holds a row with decline first and accept second. Both clicks go
 * straight to the handlers passed in.
 */
package com.dorrotra.android.ui.calling.incoming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.calling.CallControlButton
import com.dorrotra.android.ui.calling.StartingCallContent
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.kalium.logic.data.call.Call

/** The call that rings on this device, with the buttons that decline and accept it. */
@Composable
fun IncomingCallScreen(call: Call?, onAccept: () -> Unit, onDecline: () -> Unit) =
    StartingCallContent(call, stringResource(R.string.calling_label_incoming_call)) {
        // SpaceEvenly splits the free width into equal gaps: three gaps for these two buttons, one
        // before, one between and one after.
        Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
            // Decline uses the error colors, like HangUpButton, and the same string serves as its
            // label and its content description.
            CallControlButton(
                iconId = R.drawable.ic_call_reject,
                contentDescription = stringResource(R.string.calling_button_label_decline),
                label = stringResource(R.string.calling_button_label_decline),
                onClick = onDecline,
                color = colorsScheme().error,
                iconColor = colorsScheme().onError
            )
            // Accept reads its content description from a different string than its visible label.
            CallControlButton(
                iconId = R.drawable.ic_call_accept,
                contentDescription = stringResource(R.string.content_description_calling_accept_call),
                label = stringResource(R.string.calling_button_label_accept),
                onClick = onAccept,
                color = colorsScheme().positive,
                iconColor = colorsScheme().onPrimary
            )
        }
    }
