/*
 * Declares the all-conversations screen as a navigation destination with a fixed route. Each
 * composition builds a dependency container and hands the screen the entry matching its parameter
 * type, wrapped in WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.conversationslist.all.AllConversationsScreen

object AllConversationsScreenDestination : DirectionDestination {

    override val baseRoute = "all_conversations_screen"

    override val route = baseRoute

    /**
     * The object is its own Direction, so navigating here needs no arguments.
     */
    fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val container = buildDependencies()

        Wrap(WaitUntilTransitionEndsWrapper) {
            AllConversationsScreen(
                container.require()
            )
        }
    }

}
