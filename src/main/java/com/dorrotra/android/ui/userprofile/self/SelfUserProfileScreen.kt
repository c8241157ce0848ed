package com.dorrotra.android.ui.userprofile.self

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.LabelledRadioButton
import com.dorrotra.android.ui.common.WireLabelledCheckbox
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.avatar.UserProfileAvatar
import com.dorrotra.android.ui.common.button.WireTertiaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.AvatarPickerScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginScreenDestination
import com.dorrotra.android.ui.destinations.TeamMigrationTeamPlanStepScreenDestination
import com.dorrotra.android.ui.destinations.WelcomeScreenDestination
import com.dorrotra.kalium.logic.data.user.UserAvailabilityStatus
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * The self user's profile: their avatar (a tap changes the picture), name, handle and
 * availability, which they can change; and logging out, after which the login shows.
 */
@Composable
fun SelfUserProfileScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    avatarPickerScreenResultRecipient: ResultRecipient<AvatarPickerScreenDestination, String>,
    viewModel: SelfUserProfileViewModel = hiltViewModel()
) {
    var avatarMessage by remember { mutableStateOf<String?>(null) }
    var statusToConfirm by remember { mutableStateOf<UserAvailabilityStatus?>(null) }
    var logoutDialogShown by remember { mutableStateOf(false) }
    avatarPickerScreenResultRecipient.onNavResult { if (it is NavResult.Value) avatarMessage = it.value }

    WireScreen(title = stringResource(R.string.user_profile_title), onNavigateBack = navigator::navigateBack) {
        viewModel.state?.let { state ->
            UserProfileAvatar(
                state.avatarData,
                size = 96.dp,
                contentDescription = stringResource(R.string.content_description_self_profile_avatar),
                onClick = { navigator.navigate(AvatarPickerScreenDestination) },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            avatarMessage?.let { Text(it, style = typography().subline01, color = colorsScheme().secondaryText, modifier = Modifier.align(Alignment.CenterHorizontally)) }
            Text(state.fullName, style = typography().title01, color = colorsScheme().onBackground, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
            Text("@${state.userName}", style = typography().body01, color = colorsScheme().secondaryText, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
            Text(
                stringResource(R.string.user_profile_status_availability),
                style = typography().label01,
                color = colorsScheme().secondaryText,
                modifier = Modifier.padding(top = dimensions().spacing16x)
            )
            UserAvailabilityStatus.entries.forEach { status ->
                LabelledRadioButton(stringResource(status.label), state.availabilityStatus == status) {
                    if (viewModel.shouldShowStatusRationale() && status != state.availabilityStatus) statusToConfirm = status else viewModel.changeStatus(status)
                }
            }
            if (state.canMigrateToTeam) {
                Text(stringResource(R.string.user_profile_create_team_card), style = typography().title02, color = colorsScheme().onBackground)
                Text(stringResource(R.string.user_profile_create_team_description_card), style = typography().body01, color = colorsScheme().secondaryText)
                WireTertiaryButton(
                    onClick = { navigator.navigate(TeamMigrationTeamPlanStepScreenDestination) },
                    text = stringResource(R.string.user_profile_create_team_card_button)
                )
            }
        }
        WireTertiaryButton(
            onClick = { logoutDialogShown = true },
            text = stringResource(R.string.user_profile_logout),
            modifier = Modifier.padding(top = dimensions().spacing24x)
        )
    }
    statusToConfirm?.let { status ->
        StatusDialog(status, onDismiss = { statusToConfirm = null }) { dontShowAgain ->
            viewModel.changeStatus(status, dontShowAgain)
            statusToConfirm = null
        }
    }
    if (logoutDialogShown) {
        LogoutDialog(onDismiss = { logoutDialogShown = false }) { wipeData ->
            viewModel.logout(wipeData) {
                navigator.navigate(
                    if (loginTypeSelector.canUseNewLogin()) NewLoginScreenDestination() else WelcomeScreenDestination(),
                    clearBackStack = true
                )
            }
        }
    }
}

private val UserAvailabilityStatus.label: Int
    get() = when (this) {
        UserAvailabilityStatus.NONE -> R.string.user_profile_status_none
        UserAvailabilityStatus.AVAILABLE -> R.string.user_profile_status_available
        UserAvailabilityStatus.BUSY -> R.string.user_profile_status_busy
        UserAvailabilityStatus.AWAY -> R.string.user_profile_status_away
    }

/** Explains the availability [status] before it is set, with a box not to explain it again. */
@Composable
private fun StatusDialog(status: UserAvailabilityStatus, onDismiss: () -> Unit, onConfirm: (dontShowAgain: Boolean) -> Unit) {
    var dontShowAgain by remember { mutableStateOf(false) }
    val (title, text) = when (status) {
        UserAvailabilityStatus.NONE -> R.string.user_profile_change_status_dialog_none_title to R.string.user_profile_change_status_dialog_none_text
        UserAvailabilityStatus.AVAILABLE -> R.string.user_profile_change_status_dialog_available_title to R.string.user_profile_change_status_dialog_available_text
        UserAvailabilityStatus.BUSY -> R.string.user_profile_change_status_dialog_busy_title to R.string.user_profile_change_status_dialog_busy_text
        UserAvailabilityStatus.AWAY -> R.string.user_profile_change_status_dialog_away_title to R.string.user_profile_change_status_dialog_away_text
    }
    val checkboxLabel = stringResource(R.string.user_profile_change_status_dialog_checkbox_text)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = {
            androidx.compose.foundation.layout.Column {
                Text(stringResource(text))
                WireLabelledCheckbox(checkboxLabel, dontShowAgain, { dontShowAgain = it })
            }
        },
        confirmButton = { TextButton(onClick = { onConfirm(dontShowAgain) }) { Text(stringResource(R.string.label_ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.label_cancel)) } }
    )
}

/** Confirms logging out, with a box to delete the account's data on this device too. */
@Composable
private fun LogoutDialog(onDismiss: () -> Unit, onConfirm: (wipeData: Boolean) -> Unit) {
    var wipeData by remember { mutableStateOf(false) }
    val checkboxLabel = stringResource(R.string.dialog_logout_wipe_data_checkbox)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.dialog_logout_wipe_data_title)) },
        text = { WireLabelledCheckbox(checkboxLabel, wipeData, { wipeData = it }) },
        confirmButton = { TextButton(onClick = { onConfirm(wipeData) }) { Text(stringResource(R.string.user_profile_logout)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.label_cancel)) } }
    )
}
