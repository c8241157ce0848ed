/*
 * Registers the argument-free new-conversation-folder screen as a navigation destination; Content
 * builds the dependency container, then inside WaitUntilTransitionEndsWrapper passes the
 * container's Navigator and a result back navigator to NewConversationFolderScreen.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.conversations.folder.NewConversationFolderNavBackArgs
import com.dorrotra.android.ui.home.conversations.folder.NewConversationFolderScreen

object NewConversationFolderScreenDestination : DirectionDestination {

    /**
     * The object is its own Direction, so calling it yields a fixed route with no arguments.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            val navigator = dependenciesContainerBuilder.require<Navigator>()
            // The screen sends a NewConversationFolderNavBackArgs result back to the previous
            // destination through this navigator.
            val backNavigator = resultBackNavigator<NewConversationFolderNavBackArgs>()
            NewConversationFolderScreen(navigator, backNavigator)
        }
    }

    override val baseRoute: String = "new_conversation_folder_screen"
    override val route: String = baseRoute
}
