/*
 * Registers a navigation destination with the fixed route initial_sync_screen and no arguments;
 * its Content builds the dependency container and renders InitialSyncScreen inside
 * WaitUntilTransitionEndsWrapper, taking the navigator from that container.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.initialsync.InitialSyncScreen

object InitialSyncScreenDestination : DirectionDestination {

  override val baseRoute = """initial_sync_screen"""

  override val route = baseRoute

  /**
   * With no arguments to encode, the object itself serves as the Direction to navigate to.
   */
  operator fun invoke(): Direction = this

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val dependencyContainer = buildDependencies()
    Wrap(WaitUntilTransitionEndsWrapper) {
      InitialSyncScreen(
        navigator = dependencyContainer.require()
      )
    }
  }
}
