/*
 * Provides the visual pieces the call screens share: a round button with a label under it, its red
 * hang-up form, and the layout of a ringing call. StartingCallContent puts the caller block at the
 * top and whatever buttons its caller composes at the bottom. IncomingCallScreen fills that slot
 * with a row of CallControlButton.
 */
package com.dorrotra.android.ui.calling

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.kalium.logic.data.call.Call

/** A round call button with its icon and, under it, its word. */
@Composable
fun CallControlButton(
    iconId: Int,
    contentDescription: String,
    label: String,
    onClick: () -> Unit,
    color: Color = colorsScheme().surface,
    iconColor: Color = colorsScheme().onSurface
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The size modifier makes the button a fixed square of spacing56x. The colors give its
        // fill and icon tint, which HangUpButton sets to error and onError.
        IconButton(
            onClick = onClick,
            colors = IconButtonDefaults.iconButtonColors(containerColor = color, contentColor = iconColor),
            modifier = Modifier.size(dimensions().spacing56x)
        ) {
            // The content description is what accessibility services read. It may come from a
            // different string than the visible label below, as with IncomingCallScreen's accept
            // button.
            Icon(painterResource(iconId), contentDescription)
        }
        // The label always uses onBackground, whatever button colors were passed, because it sits
        // on the screen background rather than on the button.
        Text(label, style = typography().label01, color = colorsScheme().onBackground)
    }
}

/** The red hang-up button. */
@Composable
fun HangUpButton(onHangUp: () -> Unit) = CallControlButton(
    iconId = R.drawable.ic_call_end,
    contentDescription = stringResource(R.string.content_description_calling_hang_up_call),
    label = stringResource(R.string.calling_hang_up_call),
    onClick = onHangUp,
    color = colorsScheme().error,
    iconColor = colorsScheme().onError
)

/** Who the ringing call is with and how it stands ([label]), above the screen's [buttons]. */
@Composable
fun StartingCallContent(call: Call?, label: String, buttons: @Composable () -> Unit) {
    // SpaceBetween on a column that fills the screen pushes the name block to the top and the
    // buttons to the bottom, whatever their heights.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxSize().background(colorsScheme().background).padding(dimensions().spacing16x)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The title falls back from the conversation's name to the caller's name. While the
            // call is still null, for example before the view model's first emission, it shows the
            // default caller string.
            Text(
                call?.conversationName ?: call?.callerName ?: stringResource(R.string.calling_label_default_caller_name),
                style = typography().title01,
                color = colorsScheme().onBackground
            )
            Text(label, style = typography().body01, color = colorsScheme().secondaryText)
        }
        // The buttons are composed inside this padded column, so a full-width Row they emit spans
        // the padded width.
        buttons()
    }
}
