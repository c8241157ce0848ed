/*
 * Lays out the home settings section as a scrolling list of grouped rows, each opening its own
 * screen, plus an app lock switch whose value comes from SettingsViewModel. Turning the lock on
 * opens the lock-code screen. Turning it off goes through a confirmation dialog that calls
 * disableAppLock. The switch never flips itself here; it only shows what the view model's state
 * reports.
 */
package com.dorrotra.android.ui.home.settings

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.destinations.AboutThisAppScreenDestination
import com.dorrotra.android.ui.destinations.AppSettingsScreenDestination
import com.dorrotra.android.ui.destinations.BackupAndRestoreScreenDestination
import com.dorrotra.android.ui.destinations.CustomizationScreenDestination
import com.dorrotra.android.ui.destinations.DebugScreenDestination
import com.dorrotra.android.ui.destinations.DependenciesScreenDestination
import com.dorrotra.android.ui.destinations.LicensesScreenDestination
import com.dorrotra.android.ui.destinations.MyAccountScreenDestination
import com.dorrotra.android.ui.destinations.NetworkSettingsScreenDestination
import com.dorrotra.android.ui.destinations.PrivacySettingsConfigScreenDestination
import com.dorrotra.android.ui.destinations.SelfDevicesScreenDestination
import com.dorrotra.android.ui.destinations.SetLockCodeScreenDestination
import com.dorrotra.android.ui.home.HomeStateHolder
import com.ramcosta.composedestinations.navigation.navigate

/**
 * The settings section of home: the account's and the app's settings pages, each opening its
 * screen, and the app lock's switch.
 */
@Composable
fun SettingsScreen(
    homeStateHolder: HomeStateHolder,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started and
    // recomposes on each new state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val navigator = homeStateHolder.navigator
    // Held with remember, not rememberSaveable, so an open dialog is not restored after the
    // composition is recreated.
    var askToTurnLockOff by remember { mutableStateOf(false) }
    WireScreen(title = stringResource(R.string.settings_screen_title)) {
        // verticalScroll keeps every row reachable when the list is taller than the screen.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            SettingsGroupTitle(stringResource(R.string.settings_account_settings_label))
            SettingsItem(stringResource(R.string.settings_your_account_label)) { navigator.navigate(MyAccountScreenDestination) }
            SettingsItem(stringResource(R.string.settings_manage_devices_label)) { navigator.navigate(SelfDevicesScreenDestination) }
            SettingsItem(stringResource(R.string.settings_privacy_settings_label)) { navigator.navigate(PrivacySettingsConfigScreenDestination) }
            SettingsItem(stringResource(R.string.settings_backups_label)) { navigator.navigate(BackupAndRestoreScreenDestination) }
            // checked comes from state, so turning the switch on only navigates and it stays off
            // until the view model reports a lock; turning it off only opens the dialog. When
            // isAppLockEditable is false, the row is disabled.
            SettingsSwitchItem(
                title = stringResource(R.string.settings_app_lock_title),
                description = null,
                checked = state.isAppLockEnabled,
                enabled = state.isAppLockEditable,
                onCheckedChange = { on -> if (on) navigator.navigate(SetLockCodeScreenDestination) else askToTurnLockOff = true }
            )
            SettingsGroupTitle(stringResource(R.string.settings_general_label))
            // This row goes through the home state holder's navController, unlike the others,
            // which use navigator.
            SettingsItem(stringResource(R.string.settings_app_settings_label)) {
                homeStateHolder.navController.navigate(AppSettingsScreenDestination)
            }
            SettingsItem(stringResource(R.string.settings_network_settings_label)) { navigator.navigate(NetworkSettingsScreenDestination) }
            SettingsItem(stringResource(R.string.settings_customization_label)) { navigator.navigate(CustomizationScreenDestination) }
            SettingsGroupTitle(stringResource(R.string.settings_other_group_title))
            SettingsItem(stringResource(R.string.label_debug_title)) { navigator.navigate(DebugScreenDestination) }
            SettingsItem(stringResource(R.string.settings_dependencies_label)) { navigator.navigate(DependenciesScreenDestination) }
            SettingsItem(stringResource(R.string.settings_licenses_settings_label)) { navigator.navigate(LicensesScreenDestination) }
            SettingsItem(stringResource(R.string.about_app_screen_title)) { navigator.navigate(AboutThisAppScreenDestination) }
        }
    }
    // The dialog sits outside WireScreen and shows over it while the flag is set. Disable calls
    // disableAppLock and then closes it; Cancel or dismissing only closes it, and the switch keeps
    // showing the state's value.
    if (askToTurnLockOff) {
        AlertDialog(
            onDismissRequest = { askToTurnLockOff = false },
            title = { Text(stringResource(R.string.turn_app_lock_off_dialog_title)) },
            text = { Text(stringResource(R.string.turn_app_lock_off_dialog_description)) },
            confirmButton = {
                TextButton(onClick = { viewModel.disableAppLock(); askToTurnLockOff = false }) {
                    Text(stringResource(R.string.label_disable))
                }
            },
            dismissButton = {
                TextButton(onClick = { askToTurnLockOff = false }) { Text(stringResource(R.string.label_cancel)) }
            }
        )
    }
}
