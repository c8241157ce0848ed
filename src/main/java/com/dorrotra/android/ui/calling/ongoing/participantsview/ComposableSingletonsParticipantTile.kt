/*
 * Holds fifteen shared composables for participant tiles: one muted-microphone icon and fourteen
 * calls to PreviewParticipantTile. Each tile call fixes a tile shape and sets a few state flags,
 * and leaves every other argument at its default. Because each lambda is a single stored value,
 * the same instance is reused wherever it is referenced.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.dorrotra.android.R
import com.dorrotra.android.ui.calling.ongoing.incallreactions.InCallReactions
import com.dorrotra.android.ui.common.darkColorsScheme
import com.dorrotra.android.ui.common.dimensions

internal object ComposableSingletonsParticipantTile {

    /**
     * The icon is padded by spacing3x and then sized to spacing16x, so the padding sits inside the
     * 16x bounds. Its tint is the error color from darkColorsScheme() rather than from the
     * surrounding theme, and its description comes from a string resource.
     */
    @Suppress("ktlint")
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            modifier = Modifier
                .padding(dimensions().spacing3x)
                .size(dimensions().spacing16x),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_participant_muted),
            contentDescription = stringResource(id = R.string.content_description_calling_participant_muted),
            tint = darkColorsScheme().error,
        )
    }

    /**
     * Lambdas 2 through 5 pass isSpeaking = false and cover four cases: Regular with camera off,
     * Regular with camera on, Tall, and Wide.
     */
    @Suppress("ktlint")
    internal val lambda2: @Composable () -> Unit = {
        PreviewParticipantTile(
            isSpeaking = false,
            tileShape = PreviewTileShape.Regular
        )
    }

    @Suppress("ktlint")
    internal val lambda3: @Composable () -> Unit = {
        PreviewParticipantTile(
            isCameraOn = true,
            isSpeaking = false,
            tileShape = PreviewTileShape.Regular
        )
    }

    /**
     * Tall and Wide are shown only with the camera left at its default, as the later groups also
     * do.
     */
    @Suppress("ktlint")
    internal val lambda4: @Composable () -> Unit = {
        PreviewParticipantTile(
            isSpeaking = false,
            tileShape = PreviewTileShape.Tall
        )
    }

    @Suppress("ktlint")
    internal val lambda5: @Composable () -> Unit = {
        PreviewParticipantTile(
            isSpeaking = false,
            tileShape = PreviewTileShape.Wide
        )
    }

    /**
     * Lambdas 6 through 9 repeat the same four cases with isCameraInMinimizedStatus = true, and
     * they leave isSpeaking at its default.
     */
    @Suppress("ktlint")
    internal val lambda6: @Composable () -> Unit = {
        PreviewParticipantTile(
            isCameraInMinimizedStatus = true,
            tileShape = PreviewTileShape.Regular
        )
    }

    @Suppress("ktlint")
    internal val lambda7: @Composable () -> Unit = {
        PreviewParticipantTile(
            isCameraOn = true,
            isCameraInMinimizedStatus = true,
            tileShape = PreviewTileShape.Regular
        )
    }

    @Suppress("ktlint")
    internal val lambda8: @Composable () -> Unit = {
        PreviewParticipantTile(
            isCameraInMinimizedStatus = true,
            tileShape = PreviewTileShape.Tall
        )
    }

    @Suppress("ktlint")
    internal val lambda9: @Composable () -> Unit = {
        PreviewParticipantTile(
            isCameraInMinimizedStatus = true,
            tileShape = PreviewTileShape.Wide
        )
    }

    /**
     * Lambdas 10 through 13 repeat the four cases again with isMuted = true.
     */
    @Suppress("ktlint")
    internal val lambda10: @Composable () -> Unit = {
        PreviewParticipantTile(
            isMuted = true,
            tileShape = PreviewTileShape.Regular
        )
    }

    @Suppress("ktlint")
    internal val lambda11: @Composable () -> Unit = {
        PreviewParticipantTile(
            isCameraOn = true,
            isMuted = true,
            tileShape = PreviewTileShape.Regular
        )
    }

    @Suppress("ktlint")
    internal val lambda12: @Composable () -> Unit = {
        PreviewParticipantTile(
            isMuted = true,
            tileShape = PreviewTileShape.Tall
        )
    }

    @Suppress("ktlint")
    internal val lambda13: @Composable () -> Unit = {
        PreviewParticipantTile(
            isMuted = true,
            tileShape = PreviewTileShape.Wide
        )
    }

    /**
     * Indexing defaultReactions[2] needs at least three default reactions, because a shorter list
     * throws IndexOutOfBoundsException when this lambda runs.
     */
    @Suppress("ktlint")
    internal val lambda14: @Composable () -> Unit = {
        PreviewParticipantTile(
            isMuted = true,
            tileShape = PreviewTileShape.Regular,
            currentReaction = InCallReactions.defaultReactions[2]
        )
    }

    /**
     * This tile combines a reaction with isBackendResponding and isSignedOut both true, and it
     * leaves isMuted at its default.
     */
    @Suppress("ktlint")
    internal val lambda15: @Composable () -> Unit = {
        PreviewParticipantTile(
            tileShape = PreviewTileShape.Regular,
            currentReaction = InCallReactions.defaultReactions[2],
            isBackendResponding = true,
            isSignedOut = true
        )
    }
}
