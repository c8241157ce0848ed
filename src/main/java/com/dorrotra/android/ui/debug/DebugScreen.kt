/*
 * Renders the account's debug page as a scrolling column of settings rows inside a screen with
 * back navigation. Two view models feed it. UserDebugViewModel's StateFlow gives the client id,
 * the logging switch and the log file path. DebugDataOptionsViewModelImpl's Compose state gives
 * the push-token result. Taps go straight back to those view models or to the navigator, which
 * also opens the E2EI enrollment screen.
 */
package com.dorrotra.android.ui.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.destinations.E2EIEnrollmentScreenDestination
import com.dorrotra.android.ui.home.settings.SettingsGroupTitle
import com.dorrotra.android.ui.home.settings.SettingsItem
import com.dorrotra.android.ui.home.settings.SettingsSwitchItem
import com.dorrotra.kalium.logic.feature.notificationToken.SendFCMTokenResult

/**
 * Both view models default to hiltViewModel, so they are scoped to the current navigation entry.
 * Callers can pass their own instances instead.
 */
@Composable
fun DebugScreen(
    navigator: Navigator,
    viewModel: UserDebugViewModel = hiltViewModel(),
    debugDataOptionsViewModel: DebugDataOptionsViewModelImpl = hiltViewModel()
) {
    // Collection stops while the screen's lifecycle is below STARTED. The first frame uses the
    // StateFlow's current value, which starts with no client id.
    val state by viewModel.state.collectAsStateWithLifecycle()
    WireScreen(
        title = stringResource(R.string.debug_settings_screen_title),
        onNavigateBack = navigator::navigateBack
    ) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // A null client id, as in the flow's initial value, is shown as "-".
            SettingsItem(stringResource(R.string.label_client_id), state.clientId ?: "-")
            SettingsGroupTitle(stringResource(R.string.label_logs_option_title))
            SettingsSwitchItem(
                title = stringResource(R.string.label_enable_logging),
                description = stringResource(R.string.label_log_options_description),
                checked = state.isLoggingEnabled,
                onCheckedChange = viewModel::setLoggingEnabled
            )
            // The path is shown as the row's text only; this row has no click action.
            SettingsItem(stringResource(R.string.label_share_logs), state.logFilePath)
            SettingsItem(stringResource(R.string.label_delete_logs), onClick = viewModel::deleteLogs)
            SettingsGroupTitle(stringResource(R.string.label_debug_tools_title))
            SettingsItem(stringResource(R.string.debug_settings_e2ei_enrollment_title)) { navigator.navigate(E2EIEnrollmentScreenDestination) }
            // The subtitle follows fcmTokenResult. Null, before any send, gives no subtitle.
            // Success gives the done label. Any other result gives the generic error message.
            SettingsItem(
                stringResource(R.string.debug_settings_register_fcm_push_token),
                when (debugDataOptionsViewModel.fcmTokenResult) {
                    null -> null
                    SendFCMTokenResult.Success -> stringResource(R.string.label_done)
                    else -> stringResource(R.string.error_unknown_message)
                },
                debugDataOptionsViewModel::forceSendFCMToken
            )
        }
    }
}
