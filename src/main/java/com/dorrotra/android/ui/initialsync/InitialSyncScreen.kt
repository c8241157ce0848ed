package com.dorrotra.android.ui.initialsync

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.destinations.HomeScreenDestination
import com.dorrotra.android.util.uiText
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.kalium.logic.sync.SyncState

/**
 * Waits while the account's data is pulled from the backend, then opens home in place of the
 * sign-in screens; a failed sync is told.
 */
@Composable
fun InitialSyncScreen(
    navigator: Navigator,
    viewModel: InitialSyncViewModel = hiltViewModel()
) {
    val state by viewModel.syncState.collectAsState()
    LaunchedEffect(state) {
        if (state == SyncState.Live) navigator.navigate(HomeScreenDestination, clearBackStack = true)
    }
    WireScreen(title = stringResource(R.string.label_wait_until_synchronised)) {
        (state as? SyncState.Failed)?.let { failed -> Text(text = stringResource((failed.cause.uiText() as UIText.StringResource).resId), color = colorsScheme().error) }
    }
}
