package com.dorrotra.android.ui.userprofile.other

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.avatar.UserProfileAvatar
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.connection.ConnectionActionButtonViewModelImpl
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.kalium.logic.data.user.ConnectionState
import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * Another user's profile: avatar, name, handle, membership and email; for a connected user, the
 * button that opens the one-to-one conversation with them (made when there is none).
 */
@Composable
fun OtherUserProfileScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<String>,
    viewModel: OtherUserProfileScreenViewModel = hiltViewModel(),
    connectionViewModel: ConnectionActionButtonViewModelImpl = hiltViewModel()
) {
    WireScreen(title = stringResource(R.string.user_profile_screen_title), onNavigateBack = resultNavigator::navigateBack) {
        val state = viewModel.state ?: return@WireScreen
        UserProfileAvatar(state.userAvatarData, size = 96.dp, modifier = Modifier.align(Alignment.CenterHorizontally))
        Text(
            text = if (state.isDeleted) stringResource(R.string.member_name_deleted_label) else state.fullName,
            style = typography().title01,
            color = colorsScheme().onBackground,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(top = dimensions().spacing16x)
        )
        val details = listOfNotNull(
            state.userName.takeIf { it.isNotEmpty() }?.let { "@$it" },
            state.membership.stringResource?.let { stringResource(it) },
            state.email
        )
        details.forEach {
            Text(it, style = typography().body01, color = colorsScheme().secondaryText, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        }
        if (state.connectionState == ConnectionState.ACCEPTED && !state.isDeleted) {
            WirePrimaryButton(
                text = stringResource(R.string.label_open_conversation),
                onClick = { connectionViewModel.onOpenConversation { navigator.navigate(ConversationScreenDestination(it)) } },
                modifier = Modifier.padding(top = dimensions().spacing24x)
            )
        }
    }
}
