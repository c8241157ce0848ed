/*
 * Splits the call's participants into pages of at most eight and pages through them vertically.
 * Each page goes to one of two layouts by its size. The dot indicator is overlaid on the right
 * only when there is more than one page.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorrotra.android.ui.calling.model.UICallParticipant
import com.dorrotra.android.ui.calling.ongoing.participantsview.gridview.GroupCallGrid
import com.dorrotra.android.ui.calling.ongoing.participantsview.horizentalview.CallingHorizontalView
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.collections.immutable.PersistentList

/**
 * The participants page by page, turned vertically: a page of up to three shows full-width tiles,
 * a fuller one the grid; the indicator shows where a call of several pages is.
 */
@Composable
fun VerticalCallingPager(
    participants: PersistentList<UICallParticipant>,
    selfUserId: QualifiedID?,
    onFlipCamera: () -> Unit,
    modifier: Modifier = Modifier
) {
    // `chunked` keeps the participants' order. For example, 19 participants give pages of 8, 8 and
    // 3; an empty list gives no pages.
    val pages = participants.chunked(MAX_TILES_PER_PAGE)
    // The page count is a lambda, so the pager follows the number of pages as participants come
    // and go.
    val pagerState = rememberPagerState { pages.size }
    // The `Box` lets the indicator sit on top of the pager.
    Box(modifier.fillMaxSize()) {
        // Each page decides its own layout, so one call can mix both.
        VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            if (pages[page].size <= MAX_TILES_FOR_HORIZONTAL_VIEW) {
                // With 19 participants, the last page of 3 uses the full-width view.
                CallingHorizontalView(pages[page], selfUserId, onFlipCamera)
            } else {
                // Pages of four to eight use the two-column grid.
                GroupCallGrid(pages[page], selfUserId, onFlipCamera)
            }
        }
        // With no pages or one page the indicator is hidden.
        if (pages.size > 1) VerticalPagerIndicator(pagerState, Modifier.align(Alignment.CenterEnd))
    }
}

/**
 * Eight tiles fill four rows of the two-column grid.
 */
private const val MAX_TILES_PER_PAGE = 8
/**
 * At most three tiles stack as full-width rows; one more switches to the grid.
 */
private const val MAX_TILES_FOR_HORIZONTAL_VIEW = 3

/**
 * No self id, so no flip button shows in the preview.
 */
@Composable
internal fun PreviewVerticalCallingPager(participants: PersistentList<UICallParticipant>) = VerticalCallingPager(participants, null, {})
