/*
 * Lets the app navigate to the conversation media screen and rebuild its arguments when the screen
 * opens. invoke appends the id, serialized by qualifiedIDNavType, to baseRoute. Both argsFrom
 * methods read that key back with the same nav type, from a Bundle or a SavedStateHandle, into
 * ConversationMediaNavArgs. Content first builds a dependency container, then composes
 * ConversationMediaScreen inside WaitUntilTransitionEndsWrapper, with a navigator required from
 * that container.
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
import com.dorrotra.android.ui.home.conversations.media.ConversationMediaNavArgs
import com.dorrotra.android.ui.home.conversations.media.ConversationMediaScreen
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

/**
 * The images and files of a conversation. One required argument, conversationId, in the route's path.
 */
object ConversationMediaScreenDestination : TypedDestination<ConversationMediaNavArgs> {

    override val baseRoute: String = "conversation_media_screen"

    /**
     * The brace placeholder is what the written path segment is matched against. For an id that
     * serializes to S, invoke yields conversation_media_screen/S, which fits this pattern.
     */
    override val route: String = "$baseRoute/{conversationId}"

    /**
     * A getter, so each read builds a new list; its single entry binds the key to
     * qualifiedIDNavType.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") { type = qualifiedIDNavType }
        )

    @Composable
    override fun DestinationScope<ConversationMediaNavArgs>.Content() {
        // Built before Wrap so that require() inside can resolve the navigator parameter's type
        // from it.
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            ConversationMediaScreen(navigator = dependencyContainer.require())
        }
    }

    operator fun invoke(conversationId: QualifiedID): Direction =
        Direction(baseRoute + "/" + qualifiedIDNavType.serializeValue(conversationId))

    override operator fun invoke(navArgs: ConversationMediaNavArgs): Direction = invoke(navArgs.conversationId)

    /**
     * The throw is the only handling of a missing id; no fallback value exists.
     */
    override fun argsFrom(bundle: Bundle?): ConversationMediaNavArgs = ConversationMediaNavArgs(
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ConversationMediaNavArgs = ConversationMediaNavArgs(
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )
}
