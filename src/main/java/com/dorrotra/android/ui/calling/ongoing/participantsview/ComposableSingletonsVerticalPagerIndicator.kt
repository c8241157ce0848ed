/*
 * Holds one shared composable that draws the vertical pager indicator for a remembered three-page
 * pager state, starting on page zero, with spacing4x padding on every side.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorrotra.android.ui.common.dimensions

internal object ComposableSingletonsVerticalPagerIndicator {

    @Suppress("ktlint")
    internal val lambda1: @Composable () -> Unit = {
        VerticalPagerIndicator(
            pagerState = rememberPagerState { 3 },
            modifier = Modifier.padding(dimensions().spacing4x)
        )
    }
}
