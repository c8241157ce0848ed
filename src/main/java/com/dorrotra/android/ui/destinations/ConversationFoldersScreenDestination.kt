package com.dorrotra.android.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.conversations.folder.ConversationFoldersNavArgs
import com.dorrotra.android.ui.home.conversations.folder.ConversationFoldersScreen
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

/**
 * Has one required argument, conversationId, in the route's path. Its key must stay identical in route,
 * arguments, invoke and both argsFrom readers.
 */
object ConversationFoldersScreenDestination : TypedDestination<ConversationFoldersNavArgs> {

    override val baseRoute: String = "conversation_folders_screen"

    override val route: String = "$baseRoute/{conversationId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") {
                type = qualifiedIDNavType
            }
        )

    @Composable
    override fun DestinationScope<ConversationFoldersNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            ConversationFoldersScreen(
                navigator = dependencyContainer.require(),
                resultNavigator = resultBackNavigator(),
            )
        }
    }

    operator fun invoke(
        conversationId: QualifiedID
    ): Direction = Direction(baseRoute + "/" + qualifiedIDNavType.serializeValue(conversationId))

    override operator fun invoke(navArgs: ConversationFoldersNavArgs): Direction = invoke(navArgs.conversationId)

    override fun argsFrom(bundle: Bundle?): ConversationFoldersNavArgs = ConversationFoldersNavArgs(
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ConversationFoldersNavArgs = ConversationFoldersNavArgs(
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )
}
