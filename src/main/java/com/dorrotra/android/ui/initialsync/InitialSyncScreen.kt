package com.dorrotra.android.ui.initialsync

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.SettingUpWireScreenContent
import com.dorrotra.android.ui.destinations.HomeScreenDestination
import com.dorrotra.android.util.uiText
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.kalium.logic.sync.SyncState

/**
 * Waits while the account's data is pulled from the backend (a spinner over the wait), then opens
 * home in place of the sign-in screens; a failed sync is told in its place.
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
    val failed = state as? SyncState.Failed
    SettingUpWireScreenContent(
        message = stringResource(failed?.let { (it.cause.uiText() as UIText.StringResource).resId } ?: R.string.label_wait_until_synchronised),
        isLoading = failed == null
    )
}
