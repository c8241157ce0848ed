/*
 * Defines a navigation destination with no arguments for the people-search step of creating a new
 * group conversation. Its content builds a dependency container, renders the screen inside
 * WaitUntilTransitionEndsWrapper, and passes the screen two dependencies looked up from that
 * container.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.newconversation.groupsearch.NewGroupConversationSearchPeopleScreen

object NewGroupConversationSearchPeopleScreenDestination : DirectionDestination {

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            NewGroupConversationSearchPeopleScreen(
                dependencyContainer.require(),
                dependencyContainer.require()
            )
        }
    }

    override val baseRoute = "new_group_conversation_search_people_screen"
    /**
     * The route has no argument placeholders, so it is the base route unchanged.
     */
    override val route = baseRoute

    operator fun invoke(): Direction {
        // The object itself serves as the Direction because there are no arguments to encode.
        return this
    }
}
