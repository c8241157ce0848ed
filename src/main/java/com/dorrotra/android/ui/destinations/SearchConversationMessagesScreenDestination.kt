/*
 * Routes to the screen that searches one conversation's messages, carrying the conversation's
 * qualified id in the path. invoke serialises the id after baseRoute. The graph decodes it with
 * qualifiedIDNavType, the type named in arguments. argsFrom rebuilds
 * SearchConversationMessagesNavArgs from a Bundle or a SavedStateHandle. Content then shows the
 * screen with a navigator looked up from the destination's dependencies.
 */
package com.dorrotra.android.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.conversations.search.messages.SearchConversationMessagesNavArgs
import com.dorrotra.android.ui.home.conversations.search.messages.SearchConversationMessagesScreen
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

/**
 * Finds messages of a conversation by their text. One required argument, conversationId, in the route's path.
 */
object SearchConversationMessagesScreenDestination : TypedDestination<SearchConversationMessagesNavArgs> {

    override val baseRoute: String = "search_conversation_messages_screen"

    /**
     * The placeholder name conversationId must match the key in arguments and in both argsFrom
     * readers.
     */
    override val route: String = "$baseRoute/{conversationId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") { type = qualifiedIDNavType }
        )

    /**
     * The screen is wrapped in WaitUntilTransitionEndsWrapper, and the navigator is required by
     * its type from the built dependencies.
     */
    @Composable
    override fun DestinationScope<SearchConversationMessagesNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            SearchConversationMessagesScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * For conversation C, the result is search_conversation_messages_screen, a slash, then C as
     * serialised by qualifiedIDNavType.
     */
    operator fun invoke(conversationId: QualifiedID): Direction =
        Direction(baseRoute + "/" + qualifiedIDNavType.serializeValue(conversationId))

    /**
     * Delegates to the id-only invoke so both forms yield the same path.
     */
    override operator fun invoke(navArgs: SearchConversationMessagesNavArgs): Direction = invoke(navArgs.conversationId)

    /**
     * A missing id throws a RuntimeException naming conversationId.
     */
    override fun argsFrom(bundle: Bundle?): SearchConversationMessagesNavArgs = SearchConversationMessagesNavArgs(
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )

    /**
     * Same key and same failure rule as the Bundle reader, applied to a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SearchConversationMessagesNavArgs = SearchConversationMessagesNavArgs(
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )
}
