/*
 * Renders a single participant tile, which the grid and the full-width page views both use for
 * every participant. Everything it shows comes from the `UICallParticipant` plus three flags:
 * self, minimized camera and connecting. Only the flip camera button reports back through a
 * callback. The preview builds a fixed participant and sets the flags from its arguments.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrotra.android.R
import com.dorrotra.android.ui.calling.model.UICallParticipant
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * One device of the call: its user's name, the muted mark, the last reaction it sent, a dark face
 * while its camera is on (the engine stand-in carries no video), framed while it speaks; this
 * device's own tile with its camera on carries the flip camera button.
 */
@Composable
fun ParticipantTile(
    participant: UICallParticipant,
    modifier: Modifier = Modifier,
    isSelfUser: Boolean = false,
    isCameraInMinimizedStatus: Boolean = false,
    isConnecting: Boolean = false,
    onFlipCamera: () -> Unit = {}
) {
    // One shape serves both the background and the border, so their corners match.
    val shape = RoundedCornerShape(dimensions().spacing8x)
    // The padding comes before the background and border, so both sit inside the gap between
    // neighbouring tiles. The border is always drawn and only turns transparent when silent, so
    // the layout doesn't move when speaking starts or stops.
    Box(
        modifier
            .padding(dimensions().spacing2x)
            .background(if (participant.isCameraOn) Color.DarkGray else colorsScheme().surface, shape)
            .border(dimensions().spacing2x, if (participant.isSpeaking) colorsScheme().primary else Color.Transparent, shape)
    ) {
        // The name row is pinned to the bottom-left corner.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.align(Alignment.BottomStart).padding(dimensions().spacing4x)) {
            // The muted mark comes before the name and only while muted.
            if (participant.isMuted) ComposableSingletonsParticipantTile.lambda1()
            // The text is white on the dark face while the camera is on and uses `onSurface`
            // otherwise. A null name falls back to the default caller name.
            Text(
                participant.name ?: stringResource(R.string.calling_label_default_caller_name),
                style = typography().label01,
                color = if (participant.isCameraOn) Color.White else colorsScheme().onSurface
            )
        }
        // Drawn at the top-left only while the participant has a reaction.
        participant.currentReaction?.let { Text(it, style = typography().title01, modifier = Modifier.align(Alignment.TopStart).padding(dimensions().spacing4x)) }
        if (isConnecting) {
            // Centred over the tile, on top of whatever else is shown.
            Text(stringResource(R.string.participant_tile_call_connecting_label), style = typography().label01, modifier = Modifier.align(Alignment.Center))
        }
        // Only this device's tile with its camera on gets the flip button.
        if (isSelfUser && participant.isCameraOn) {
            // Minimized status is inverted into the maximized flag: `false` gives the larger
            // button.
            FlipCameraButton(!isCameraInMinimizedStatus, onFlipCamera, Modifier.align(Alignment.TopEnd))
        }
    }
}

/** The tile sizes the previews show. */
enum class PreviewTileShape(val width: Int, val height: Int) { Regular(200, 200), Tall(150, 300), Wide(300, 150) }

/**
 * `isBackendResponding` defaults to false, so a default preview shows the connecting label. It
 * also defaults to speaking, so the border shows.
 */
@Composable
internal fun PreviewParticipantTile(
    tileShape: PreviewTileShape,
    isMuted: Boolean = false,
    isCameraOn: Boolean = false,
    isSpeaking: Boolean = true,
    isCameraInMinimizedStatus: Boolean = false,
    currentReaction: String? = null,
    isBackendResponding: Boolean = false,
    isSignedOut: Boolean = false
) {
    // `isSignedOut` clears the name, so the default caller name appears. `isSelfUser` is always
    // true, so the flip button shows whenever the camera is on.
    ParticipantTile(
        participant = UICallParticipant(
            id = QualifiedID("preview", "example.org"),
            clientId = "preview",
            name = "Preview Participant".takeUnless { isSignedOut },
            isMuted = isMuted,
            isCameraOn = isCameraOn,
            isSpeaking = isSpeaking,
            currentReaction = currentReaction
        ),
        modifier = Modifier.size(tileShape.width.dp, tileShape.height.dp),
        isSelfUser = true,
        isCameraInMinimizedStatus = isCameraInMinimizedStatus,
        isConnecting = !isBackendResponding
    )
}
