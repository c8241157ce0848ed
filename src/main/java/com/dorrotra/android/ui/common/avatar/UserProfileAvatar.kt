/*
 * Draws a round avatar from UserAvatarData. A colour chosen by the accent id fills the circle, the
 * user's picture is loaded asynchronously over it when there is an asset, and the initials show
 * until a picture arrives or when there is none. An availability dot sits on the bottom-end
 * corner, and click handling is attached only when a tap callback is given.
 */
package com.dorrotra.android.ui.common.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.model.RemoteAssetImageViewModel
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.kalium.logic.data.user.UserAvailabilityStatus

/** The colours a user's [accentId] stands for; an unknown one gives the first. */
private val accentColors = listOf(0xFF0772DE, 0xFF1D7833, 0xFFD5A715, 0xFFC20013, 0xFFE566A8, 0xFF8944AB, 0xFF546E7A)

/**
 * A user's avatar: their picture (its asset, loaded through the account's image loader), else the
 * initials of their name on their accent colour, with a dot of their availability; tappable when
 * [onClick] is given, and [onLongClick] for a long press.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserProfileAvatar(
    avatarData: UserAvatarData,
    modifier: Modifier = Modifier,
    size: Dp = 36.dp,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null
) {
    // Missing name-based data gives accent id 0, the first colour.
    val accentId = avatarData.nameBasedAvatarData?.accentId ?: 0
    Box(modifier = modifier.size(size)) {
        // accentId.mod(accentColors.size) always lands in 0..6 for the seven colours, so any id
        // picks one: 9 gives index 2 and -1 gives index 6. The long-press handler is wired only
        // when onClick is set, so without onClick neither gesture is handled; the content
        // description is set only when one is given.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(Color(accentColors[accentId.mod(accentColors.size)]))
                .let { if (onClick != null) it.combinedClickable(onLongClick = onLongClick, onClick = onClick) else it }
                .semantics { contentDescription?.let { this.contentDescription = it } }
        ) {
            // hiltViewModel and produceState are called only when there is an asset. produceState
            // starts at null and restarts its loading whenever the asset changes, so the initials
            // show while the image loads or when loading yields null.
            val picture = avatarData.asset?.let { asset ->
                val imageLoader = hiltViewModel<RemoteAssetImageViewModel>().imageLoader
                produceState<ImageBitmap?>(null, asset) { value = imageLoader.avatar(asset) }.value
            }
            if (picture != null) {
                Image(picture, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(size))
            } else {
                // Initials are sized at 40% of the avatar: a 36 dp avatar gets 14.4 sp text.
                Text(text = avatarData.nameBasedAvatarData?.initials.orEmpty(), color = Color.White, fontSize = (size.value * 0.4f).sp)
            }
        }
        // The dot is a third of the avatar size (12 dp for a 36 dp avatar), ringed in the
        // background colour so it stands apart from the picture; a status with no colour draws no
        // dot.
        availabilityColor(avatarData.availabilityStatus)?.let { color ->
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(size / 3)
                    .border(1.dp, colorsScheme().background, CircleShape)
                    .background(color, CircleShape)
            )
        }
    }
}

/**
 * Maps an availability status to its dot colour; NONE yields null, so no dot is drawn.
 */
@Composable
private fun availabilityColor(status: UserAvailabilityStatus): Color? = when (status) {
    UserAvailabilityStatus.NONE -> null
    UserAvailabilityStatus.AVAILABLE -> colorsScheme().positive
    UserAvailabilityStatus.BUSY -> Color(0xFFD5A715)
    UserAvailabilityStatus.AWAY -> colorsScheme().error
}
