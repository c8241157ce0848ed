/*
 * Shows the theme choice as radio buttons, either on its own page with back navigation or inside
 * another screen through CustomizationContent. The checked button follows the view model's
 * StateFlow, and a tap only writes the choice, which comes back through that flow.
 */
package com.dorrotra.android.ui.home.settings.appearance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.LabelledRadioButton
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.settings.SettingsGroupTitle
import com.dorrotra.android.ui.theme.ThemeOption

@Composable
fun CustomizationScreen(
    navigator: Navigator,
    viewModel: CustomizationViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.settings_customization_label),
        onNavigateBack = navigator::navigateBack
    ) {
        CustomizationContent(viewModel)
    }
}

/** The theme's choices, on their page and among the app settings. */
@Composable
fun CustomizationContent(viewModel: CustomizationViewModel) {
    // Collected only while the lifecycle is at least started. A tapped option shows as checked
    // only after the store emits it.
    val selected by viewModel.selectedThemeOption.collectAsStateWithLifecycle()
    SettingsGroupTitle(stringResource(R.string.settings_appearance_theme_label))
    // List order is screen order. A button is checked when its option equals the collected value.
    listOf(
        ThemeOption.SYSTEM to R.string.settings_appearance_theme_option_system,
        ThemeOption.LIGHT to R.string.settings_appearance_theme_option_light,
        ThemeOption.DARK to R.string.settings_appearance_theme_option_dark
    ).forEach { (option, title) ->
        LabelledRadioButton(stringResource(title), selected == option) { viewModel.selectThemeOption(option) }
    }
}
