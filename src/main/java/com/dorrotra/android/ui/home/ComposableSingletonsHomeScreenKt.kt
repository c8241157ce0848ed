/*
 * Keeps two composable content lambdas as fields of one object, so each caller reuses the same
 * instance instead of building a new lambda: one draws the new-conversation image for a floating
 * action button, the other a close icon tinted with the theme's primary colour.
 */
package com.dorrotra.android.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.dimensions

/**
 * Both lambdas read dimensions() and MaterialTheme when invoked, so they must run inside a
 * composition under a theme; lambda_1 stretches its image with FillBounds to fabIconSize after
 * start and top padding, and lambda_2 passes a null contentDescription, so the close icon gets no
 * spoken label.
 */
internal object ComposableSingletonsHomeScreenKt {

    // New conversation icon
    internal val lambda_1: @Composable (() -> Unit) = {
        Image(
            painter = painterResource(id = R.drawable.ic_conversation),
            contentDescription = stringResource(R.string.content_description_new_conversation),
            modifier = Modifier
                .padding(start = dimensions().spacing4x, top = dimensions().spacing2x)
                .size(dimensions().fabIconSize),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
            contentScale = ContentScale.FillBounds
        )
    }

    // Close icon
    internal val lambda_2: @Composable (() -> Unit) = {
        Icon(
            painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
