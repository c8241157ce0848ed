/*
 * Lists a group's participants in two sections, admins then members, from the view model's list.
 * Each row shows the name and an "@"-prefixed handle, and a tap navigates to service details for a
 * bot service, or to the user's profile otherwise.
 */
package com.dorrotra.android.ui.home.conversations.details.participants

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.destinations.OtherUserProfileScreenDestination
import com.dorrotra.android.ui.destinations.ServiceDetailsScreenDestination
import com.dorrotra.android.ui.home.settings.SettingsGroupTitle
import com.dorrotra.android.ui.home.settings.SettingsItem

/** All participants of a group, its admins first; a tap opens a user's profile or a service's details. */
@Composable
fun GroupConversationAllParticipantsScreen(navigator: Navigator, viewModel: GroupConversationParticipantsViewModel = hiltViewModel()) {
    // partition keeps the incoming order, and the flow already sorts each part by lowercased name,
    // so both lists stay sorted by name.
    val (admins, members) = viewModel.participants.partition { it.isAdmin }
    WireScreen(title = stringResource(R.string.conversation_details_participants_title), onNavigateBack = navigator::navigateBack) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // Pairs each section title with its list and drops sections that are empty, so a group
            // with no admins shows only the members title.
            listOf(R.string.conversation_details_conversation_admins to admins, R.string.conversation_details_conversation_members to members)
                .filter { it.second.isNotEmpty() }.forEach { (title, participants) ->
                    SettingsGroupTitle(stringResource(title))
                    // A null name shows as an empty title, and a null handle shows no subtitle;
                    // handle "ana" shows as "@ana".
                    participants.forEach { participant ->
                        SettingsItem(participant.name.orEmpty(), participant.handle?.let { "@$it" }) {
                            // A participant with a bot service opens service details, which need
                            // this group's id; everyone else opens a profile by participant id.
                            val service = participant.botService
                            navigator.navigate(
                                if (service != null) ServiceDetailsScreenDestination(service, viewModel.conversationId)
                                else OtherUserProfileScreenDestination(participant.id)
                            )
                        }
                    }
                }
        }
    }
}
