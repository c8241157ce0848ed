/*
 * Holds five ready-made composable lambdas, one per event badge icon, as fields of a single object
 * so each is created once and can be passed wherever a `@Composable () -> Unit` slot is expected.
 * Every lambda draws its icon the same way: a drawable painted through `Image`, tinted with the
 * theme's `inverseOnSurface` color and sized to `spacing18x` height, so only the drawable differs
 * between them.
 */
package com.dorrotra.android.ui.home.conversationslist.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.theme.wireColorScheme

internal object ComposableSingletonsEventBadge {

    /**
     * Missed-call icon. `contentDescription` is null, so accessibility services treat the icon as
     * decorative and any spoken label must come from the surrounding badge.
     */
    internal val lambda1: @Composable () -> Unit = @Composable {
        // The tint replaces the drawable's own colors with the theme color, so the icon follows
        // the active color scheme without separate assets.
        Image(
            painter = painterResource(R.drawable.ic_event_badge_missed_call),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.wireColorScheme.inverseOnSurface),
            modifier = Modifier.height(dimensions().spacing18x),
        )
    }

    /**
     * Unread-mention icon, styled like the missed-call one.
     */
    internal val lambda2: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(R.drawable.ic_event_badge_unread_mention),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.wireColorScheme.inverseOnSurface),
            modifier = Modifier.height(dimensions().spacing18x),
        )
    }

    /**
     * Unread-reply icon, same styling.
     */
    internal val lambda3: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(R.drawable.ic_event_badge_unread_reply),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.wireColorScheme.inverseOnSurface),
            modifier = Modifier.height(dimensions().spacing18x),
        )
    }

    /**
     * Unread-knock icon, same styling.
     */
    internal val lambda4: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(R.drawable.ic_event_badge_unread_knock),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.wireColorScheme.inverseOnSurface),
            modifier = Modifier.height(dimensions().spacing18x),
        )
    }

    /**
     * Connect-request icon. Only the height is fixed, so the width follows the drawable's aspect
     * ratio.
     */
    internal val lambda5: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(R.drawable.ic_event_badge_connect_request),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.wireColorScheme.inverseOnSurface),
            modifier = Modifier.height(dimensions().spacing18x),
        )
    }
}
