/*
 * Shows each shipped library's name and version, as the view model read them when it was built, on
 * a screen whose back action goes through the navigator.
 */
package com.dorrotra.android.ui.home.settings.about.dependencies

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.settings.SettingsItem

@Composable
fun DependenciesScreen(
    navigator: Navigator,
    viewModel: DependenciesViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.item_dependencies_title),
        onNavigateBack = navigator::navigateBack
    ) {
        LazyColumn {
            // Each pair splits into name and version, which become the item's two texts.
            items(viewModel.dependencies) { (name, version) -> SettingsItem(name, version) }
        }
    }
}
