/*
 * Registers a navigation destination with the fixed route licenses_screen that takes no arguments;
 * its Content renders LicensesScreen inside WaitUntilTransitionEndsWrapper and hands it the
 * navigator resolved from the dependency container built for this destination.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.about.licenses.LicensesScreen

object LicensesScreenDestination : DirectionDestination {

  override val baseRoute = """licenses_screen"""

  /**
   * The route carries no argument placeholders, so it equals the base route.
   */
  override val route = baseRoute

  operator fun invoke(): Direction = this

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val dependencyContainer = buildDependencies()
    Wrap(WaitUntilTransitionEndsWrapper) {
      LicensesScreen(
        navigator = dependencyContainer.require()
      )
    }
  }
}
