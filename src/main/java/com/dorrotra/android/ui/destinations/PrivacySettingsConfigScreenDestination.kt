/*
 * Registers the privacy settings configuration screen as a navigation destination that takes no
 * arguments. Its Content takes the navigator from the destination's dependency container and
 * renders the screen inside a wrapper that holds it back until the navigation transition ends.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.privacy.PrivacySettingsConfigScreen

object PrivacySettingsConfigScreenDestination : DirectionDestination {
    /**
     * Route and base route match because there are no arguments to append.
     */
    override val route: String = "privacy_settings_config_screen"
    override val baseRoute: String = "privacy_settings_config_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            PrivacySettingsConfigScreen(
                navigator = dependencyContainer.require(),
            )
        }
    }

    operator fun invoke(): Direction = this
}
