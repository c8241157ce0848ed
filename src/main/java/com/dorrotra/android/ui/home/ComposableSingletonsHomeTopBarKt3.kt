/*
 * Previews HomeTopBar on the settings destination with a Settings title, in a light theme, with an
 * available avatar without picture, no offline or waiting-for-client state, and callbacks that do
 * nothing.
 */
package com.dorrotra.android.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.android.navigation.HomeDestination
import com.dorrotra.android.ui.theme.WireTheme
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter
import com.dorrotra.kalium.logic.data.user.UserAvailabilityStatus

@Composable
@Preview("Settings")
private fun SettingsTopAppBar() {
    WireTheme(useDarkTheme = false) {
        // conversationFilter must still be given, so All is passed even though the destination is
        // Settings and not the conversations list.
        HomeTopBar(
            title = "Settings",
            conversationFilter = ConversationFilter.All,
            currentHomeDestination = HomeDestination.Settings,
            userAvatarData = UserAvatarData(null, availabilityStatus = UserAvailabilityStatus.AVAILABLE),
            lastSyncedTimeAgo = 0.dp,
            isOfflineMode = false,
            areWeWaitingANewClient = false,
            onSearchSettingsClicked = {},
            onOpenDrawerClicked = {},
            onSetWorkingStatusClicked = {},
        )
    }
}
