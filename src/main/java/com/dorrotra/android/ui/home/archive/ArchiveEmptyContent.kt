package com.dorrotra.android.ui.home.archive

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.EmptyStateContent

/** What the archive shows while no conversation is archived. */
@Composable
fun ArchiveEmptyContent() {
    EmptyStateContent(stringResource(R.string.archive_screen_empty_state_title), stringResource(R.string.archive_screen_empty_state_description))
}
