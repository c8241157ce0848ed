/*
 * Renders the service that ServiceDetailsViewModel loads inside a WireScreen whose back action
 * pops the navigator, and recomposes once the load finishes.
 */
package com.dorrotra.android.ui.userprofile.service

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography

/** A service's details: its name, summary and description. */
@Composable
fun ServiceDetailsScreen(navigator: Navigator, viewModel: ServiceDetailsViewModel = hiltViewModel()) {
    // service is Compose state, so reading it here makes the screen recompose when the load
    // replaces null.
    val service = viewModel.service
    // While the service is unknown, the title falls back to the generic details label.
    WireScreen(title = service?.name ?: stringResource(R.string.service_details_label), onNavigateBack = navigator::navigateBack) {
        // Until the service arrives, the body stays empty and only the title and back action show.
        if (service == null) return@WireScreen
        Text(service.summary, style = typography().title02, color = colorsScheme().onBackground)
        Text(service.description, style = typography().body01, color = colorsScheme().onBackground)
    }
}
