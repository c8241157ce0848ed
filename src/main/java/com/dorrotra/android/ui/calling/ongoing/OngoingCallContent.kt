/*
 * Lays out the ongoing call screen from top to bottom: the top bar, a pager of participant tiles
 * that takes the remaining height, an optional row of reaction emojis, and the control buttons.
 * The only state kept here is whether the reaction row is open. The controls flip it, and
 * everything else goes out through the callbacks in `OngoingCallActions`. Each toggle button picks
 * its icon and its description from one boolean, so the description always names what the next tap
 * does.
 */
package com.dorrotra.android.ui.calling.ongoing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.calling.CallControlButton
import com.dorrotra.android.ui.calling.CallState
import com.dorrotra.android.ui.calling.HangUpButton
import com.dorrotra.android.ui.calling.model.UICallParticipant
import com.dorrotra.android.ui.calling.ongoing.incallreactions.InCallReactions
import com.dorrotra.android.ui.calling.ongoing.participantsview.VerticalCallingPager
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/** What the ongoing call screen's buttons do. */
class OngoingCallActions(
    val onCollapse: () -> Unit = {},
    val onHangUp: () -> Unit = {},
    val onToggleMute: () -> Unit = {},
    val onToggleVideo: () -> Unit = {},
    val onToggleSpeaker: () -> Unit = {},
    val onFlipCamera: () -> Unit = {},
    val onReaction: (String) -> Unit = {}
)

/**
 * The established call: its name, everyone in it, and the microphone, camera, speaker, reactions and
 * hang-up buttons; the reactions button shows or hides the row of emojis to send.
 */
@Composable
fun OngoingCallContent(callState: CallState, selfUserId: QualifiedID?, actions: OngoingCallActions) {
    // Held with `remember`, not `rememberSaveable`, so the reaction row closes again whenever the
    // activity is recreated.
    var showReactions by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(colorsScheme().background)) {
        // This screen passes `false` for constant bit rate and `null` for the caller, status and
        // security lines, so the bar shows only the name. A conversation without a name falls back
        // to the default caller name.
        OngoingCallTopBar(
            callState.conversationName ?: stringResource(R.string.calling_label_default_caller_name),
            false,
            null,
            null,
            null,
            actions.onCollapse
        )
        // `weight(1f)` gives the pager whatever height the top bar, the reaction row and the
        // controls leave, so opening the reaction row shrinks the tiles.
        VerticalCallingPager(callState.participants, selfUserId, actions.onFlipCamera, Modifier.weight(1f))
        if (showReactions) {
            // Scrolls sideways because the row of emojis can be wider than the screen.
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                InCallReactions.defaultReactions.forEach {
                    // `clickable` comes before `padding`, so the padding is part of the touch
                    // area. A tap sends that emoji's own string.
                    Text(it, style = typography().title01, modifier = Modifier.clickable { actions.onReaction(it) }.padding(dimensions().spacing8x))
                }
            }
        }
        // The controls get the current flag to draw the reactions button and a lambda that inverts
        // it.
        CallingControls(callState, actions, showReactions) { showReactions = !showReactions }
    }
}

/**
 * The call's name, under it the constant bit rate mark while the call uses it and each of the
 * other lines that is given, and the button that leaves the screen for the app with the call going on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OngoingCallTopBar(
    conversationName: String,
    isCbrEnabled: Boolean,
    callerName: String?,
    callStatus: String?,
    securityLabel: String?,
    onCollapse: () -> Unit
) {
    // The title column stacks its lines centred.
    CenterAlignedTopAppBar(
        title = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(conversationName, style = typography().title02)
                // Shown only when the flag is set; this screen always passes `false`.
                if (isCbrEnabled) Text(stringResource(R.string.calling_label_constant_bit_rate), style = typography().label01)
                // `listOfNotNull` keeps the order caller, status, security and drops the nulls.
                // For example, (null, "Ringing", null) gives a single "Ringing" line.
                listOfNotNull(callerName, callStatus, securityLabel).forEach { Text(it, style = typography().label01) }
            }
        },
        navigationIcon = {
            IconButton(onClick = onCollapse) {
                // Labelled for accessibility with the minimize description; the tap runs
                // `onCollapse`.
                Icon(painterResource(R.drawable.ic_collapse), stringResource(R.string.calling_minimize_view))
            }
        },
        actions = `ComposableSingletons$OngoingCallScreenKt`.lambda_1
    )
}

/**
 * Five buttons spread evenly across the width with vertical padding: microphone, camera, speaker,
 * reactions and hang up.
 */
@Composable
private fun CallingControls(callState: CallState, actions: OngoingCallActions, showReactions: Boolean, onToggleReactions: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = Modifier.fillMaxWidth().padding(vertical = dimensions().spacing16x)
    ) {
        // The microphone counts as on when it is not muted. With `isMuted = true` the button shows
        // the off icon and the unmute description.
        ToggleButton(
            !callState.isMuted, R.drawable.ic_microphone_on, R.drawable.ic_microphone_off, R.string.content_description_calling_mute_call,
            R.string.content_description_calling_unmute_call, R.string.calling_button_label_microphone, actions.onToggleMute
        )
        // The camera and speaker buttons pass their state directly, so on means the on icon and a
        // description that turns it off.
        ToggleButton(
            callState.isCameraOn, R.drawable.ic_camera_on, R.drawable.ic_camera_off, R.string.content_description_calling_turn_camera_off,
            R.string.content_description_calling_turn_camera_on, R.string.calling_button_label_camera, actions.onToggleVideo
        )
        ToggleButton(
            callState.isSpeakerOn, R.drawable.ic_speaker_on, R.drawable.ic_speaker_off, R.string.content_description_calling_turn_speaker_off,
            R.string.content_description_calling_turn_speaker_on, R.string.calling_button_label_speaker, actions.onToggleSpeaker
        )
        // Both states use the same icon, so only the description tells a shown row (hide) from a
        // hidden one (show).
        ToggleButton(
            showReactions, R.drawable.ic_incall_reactions, R.drawable.ic_incall_reactions, R.string.content_description_calling_in_call_reactions_hide,
            R.string.content_description_calling_in_call_reactions_show, R.string.label_reactions, onToggleReactions
        )
        // Hang up has no toggle state and always sits last.
        HangUpButton(actions.onHangUp)
    }
}

/** A button that turns something on or off: its icon shows the state, its description what a tap does. */
@Suppress("LongParameterList")
@Composable
private fun ToggleButton(isOn: Boolean, onIcon: Int, offIcon: Int, turnOff: Int, turnOn: Int, label: Int, onClick: () -> Unit) =
    CallControlButton(if (isOn) onIcon else offIcon, stringResource(if (isOn) turnOff else turnOn), stringResource(label), onClick)

/**
 * Passes no self id, so no tile counts as this device's, and default actions, so nothing reacts to
 * taps.
 */
@Composable
internal fun PreviewOngoingCallContent(participants: PersistentList<UICallParticipant>) =
    OngoingCallContent(CallState(conversationName = "Preview", participants = participants), null, OngoingCallActions())

/** Participants for the previews: every other one muted, every third with the camera on. */
fun buildPreviewParticipantsList(numberOfParticipants: Int = 10): PersistentList<UICallParticipant> =
    List(numberOfParticipants) { index ->
        UICallParticipant(
            id = QualifiedID("preview-$index", "example.org"),
            clientId = "client-$index",
            name = "Participant $index",
            isMuted = index % 2 == 0,
            isCameraOn = index % 3 == 0
        )
    }.toPersistentList()
