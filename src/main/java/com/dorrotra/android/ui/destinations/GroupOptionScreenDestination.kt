/*
 * Declares the group option screen as a navigation destination that takes no arguments. Content
 * first builds the dependency container, then renders the screen wrapped in
 * WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.newconversation.groupOptions.GroupOptionScreen

public object GroupOptionScreenDestination : DirectionDestination {

    override val baseRoute: String = "group_option_screen"

    override val route: String = baseRoute

    public operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The container is built before the wrapped content because the screen's arguments are
        // read from it.
        val dependenciesContainerBuilder =
            buildDependencies()

        Wrap(WaitUntilTransitionEndsWrapper) {
            // The navigator and the view model are each resolved from the container by parameter
            // type.
            GroupOptionScreen(
                navigator = dependenciesContainerBuilder.require(),
                viewModel = dependenciesContainerBuilder.require())
        }
    }
}
