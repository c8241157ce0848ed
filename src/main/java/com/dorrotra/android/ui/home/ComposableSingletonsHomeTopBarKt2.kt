/*
 * Previews HomeTopBar on the conversations destination filtered to groups, in a light theme, with
 * empty callbacks and an avatar that has no picture but carries name-based avatar data, so the
 * name and accent id are the only avatar details passed in.
 */
package com.dorrotra.android.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorrotra.android.model.NameBasedAvatar
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.android.navigation.HomeDestination
import com.dorrotra.android.ui.theme.WireTheme
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter
import com.dorrotra.kalium.logic.data.user.UserAvailabilityStatus

@Preview("Groups")
@Composable
private fun GroupsTopAppBar() {
    WireTheme(useDarkTheme = false) {
        // Compared with the simple conversations preview, only the Groups filter and the
        // name-based avatar differ; the title, sync value and flags stay the same.
        HomeTopBar(
            title = "Conversations",
            conversationFilter = ConversationFilter.Groups,
            currentHomeDestination = HomeDestination.Conversations,
            userAvatarData = UserAvatarData(
                null,
                availabilityStatus = UserAvailabilityStatus.AVAILABLE,
                nameBasedAvatarData = NameBasedAvatar(
                    name = "Jon Doe",
                    accentId = -1,
                )
            ),
            lastSyncedTimeAgo = 0.dp,
            isOfflineMode = false,
            areWeWaitingANewClient = false,
            onSearchSettingsClicked = {},
            onOpenDrawerClicked = {},
            onSetWorkingStatusClicked = {},
        )
    }
}
