/*
 * Registers the home screen as a navigation destination that takes no arguments. Its content
 * builds a dependency container, takes a Navigator from it, creates three typed result recipients
 * and passes all four to HomeScreen inside WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.HomeScreen
import com.dorrotra.android.ui.home.conversations.details.GroupConversationDetailsNavBackArgs
import com.dorrotra.android.ui.home.conversations.folder.ConversationFoldersNavBackArgs

object HomeScreenDestination : DirectionDestination {

    /**
     * Lets callers write HomeScreenDestination() to get a Direction; with no arguments, the object
     * itself is the direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "home_screen"

    /**
     * There are no argument placeholders, so the route equals baseRoute.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            val navigator: Navigator = dependencyContainer.require()
            // Each recipient is keyed by the sending destination type and the result type; this
            // one receives GroupConversationDetailsNavBackArgs from ConversationScreenDestination.
            val conversationScreenResultRecipient = resultRecipient<ConversationScreenDestination, GroupConversationDetailsNavBackArgs>()
            // Receives a String result from OtherUserProfileScreenDestination.
            val groupConversationResultRecipient = resultRecipient<OtherUserProfileScreenDestination, String>()
            val conversationFoldersScreenResultRecipient = resultRecipient<ConversationFoldersScreenDestination, ConversationFoldersNavBackArgs>()
            // HomeScreen takes the recipients by position, so this order must match its
            // parameters.
            HomeScreen(navigator, conversationScreenResultRecipient, groupConversationResultRecipient, conversationFoldersScreenResultRecipient)
        }
    }
}
