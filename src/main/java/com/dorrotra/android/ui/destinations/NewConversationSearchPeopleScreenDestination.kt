/*
 * Registers the argument-free people-search screen of the new-conversation flow as a navigation
 * destination; Content builds the dependency container, then inside WaitUntilTransitionEndsWrapper
 * takes a Navigator and a NewConversationViewModel from it and passes both to
 * NewConversationSearchPeopleScreen, while style applies PopUpNavigationAnimation.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.navigation.style.PopUpNavigationAnimation
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel
import com.dorrotra.android.ui.home.newconversation.search.NewConversationSearchPeopleScreen

object NewConversationSearchPeopleScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            val navigator = dependenciesContainerBuilder.require<Navigator>()
            // The view model is taken from the container rather than created here, so the screen
            // works on whichever instance the container supplies.
            val newConversationViewModel = dependenciesContainerBuilder.require<NewConversationViewModel>()
            NewConversationSearchPeopleScreen(navigator, newConversationViewModel)
        }
    }

    override val baseRoute: String = "new_conversation_search_people_screen"
    /**
     * With no arguments to encode, the route is just the base route.
     */
    override val route: String = baseRoute
    override val style: DestinationStyle = PopUpNavigationAnimation
}
