/*
 * Draws a vertical column of dots, one for each page of the given pager state. The dot of the
 * pager's current page is filled with the primary colour and the others with the outline colour.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions

/** One dot a page, the current page's filled. */
@Composable
fun VerticalPagerIndicator(pagerState: PagerState, modifier: Modifier = Modifier) {
    // The caller's modifier places the column; `VerticalCallingPager` aligns it to the centre
    // right.
    Column(modifier) {
        // The dots are rebuilt from the pager's page count, so a change in pages changes their
        // number.
        repeat(pagerState.pageCount) { page ->
            Box(
                Modifier
                    .padding(dimensions().spacing2x)
                    .size(dimensions().spacing8x)
                    .background(if (page == pagerState.currentPage) colorsScheme().primary else colorsScheme().outline, CircleShape)
            )
        }
    }
}
