/*
 * Lays out the privacy switches on a page with back navigation, all bound to one state object from
 * the view model. Each switch passes its new checked value to the matching setter. The usage-data
 * switch appears only when analytics is available.
 */
package com.dorrotra.android.ui.home.settings.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.settings.SettingsSwitchItem

@Composable
fun PrivacySettingsConfigScreen(
    navigator: Navigator,
    viewModel: PrivacySettingsViewModel = hiltViewModel()
) {
    // Holds the defaults of PrivacySettingsState until every observed setting has emitted at least
    // once.
    val state by viewModel.state.collectAsStateWithLifecycle()
    WireScreen(
        title = stringResource(R.string.settings_privacy_settings_label),
        onNavigateBack = navigator::navigateBack
    ) {
        // A tap does not flip the switch by itself. checked follows the state once the persisted
        // value is observed back.
        SettingsSwitchItem(
            title = stringResource(R.string.settings_send_read_receipts),
            description = stringResource(R.string.settings_send_read_receipts_description),
            checked = state.areReadReceiptsEnabled,
            onCheckedChange = viewModel::setReadReceiptsState
        )
        SettingsSwitchItem(
            title = stringResource(R.string.settings_censor_screenshots),
            description = stringResource(R.string.settings_censor_screenshots_description),
            checked = state.screenshotCensoringEnabled,
            onCheckedChange = viewModel::setScreenshotCensoringConfig
        )
        SettingsSwitchItem(
            title = stringResource(R.string.settings_show_typing_indicator_title),
            description = stringResource(R.string.settings_show_typing_indicator_description),
            checked = state.isTypingIndicatorEnabled,
            onCheckedChange = viewModel::setTypingIndicatorState
        )
        // isAnalyticsAvailable comes from the analytics configuration, read each time the combined
        // state is rebuilt.
        if (state.isAnalyticsAvailable) {
            SettingsSwitchItem(
                title = stringResource(R.string.settings_send_anonymous_usage_data_title),
                description = stringResource(R.string.settings_send_anonymous_usage_data_description),
                checked = state.isAnonymousUsageDataEnabled,
                onCheckedChange = viewModel::setAnonymousUsageDataEnabled
            )
        }
    }
}
