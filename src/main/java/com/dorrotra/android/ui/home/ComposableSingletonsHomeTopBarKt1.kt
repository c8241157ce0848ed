/*
 * Previews HomeTopBar on the conversations destination with the All filter in a light theme; the
 * avatar has no picture and shows the user as available, and every callback is an empty lambda, so
 * taps in the preview do nothing.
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

/* Top app bar with conversations screen*/
@Preview("Simple Conversations")
@Composable
private fun ConversationTopAppBar() {
    // Only the light variant is previewed here; checking the dark one would need a second preview
    // passing true.
    WireTheme(useDarkTheme = false) {
        // A zero lastSyncedTimeAgo and both flags set to false keep offline and waiting-for-client
        // states out of this preview.
        HomeTopBar(
            title = "Conversations",
            conversationFilter = ConversationFilter.All,
            currentHomeDestination = HomeDestination.Conversations,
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
