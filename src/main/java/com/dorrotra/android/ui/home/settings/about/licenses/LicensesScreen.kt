/*
 * Lists every licence of every shipped library. The libraries come from the view model, which
 * parses the raw resource on the first request and reuses that list on later recompositions.
 */
package com.dorrotra.android.ui.home.settings.about.licenses

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.settings.SettingsItem

@Composable
fun LicensesScreen(
    navigator: Navigator,
    viewModel: LicensesViewModel = hiltViewModel()
) {
    val libraries = viewModel.libraries(LocalContext.current.resources)
    WireScreen(
        title = stringResource(R.string.settings_licenses_settings_label),
        onNavigateBack = navigator::navigateBack
    ) {
        LazyColumn {
            // A library with several licences gives one item per licence, each titled with the
            // library's name. A library with none gives no item.
            items(libraries) { library ->
                library.licenses.forEach { license -> SettingsItem(library.name, "${license.name}: ${license.content} ${license.url}") }
            }
        }
    }
}
