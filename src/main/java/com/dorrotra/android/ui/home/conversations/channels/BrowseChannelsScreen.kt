package com.dorrotra.android.ui.home.conversations.channels

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun BrowseChannelsScreen(
    navigator: Navigator
) {
    WireScreen(
        title = stringResource(R.string.channels_screen_title),
        onNavigateBack = navigator::navigateBack
    )
}
