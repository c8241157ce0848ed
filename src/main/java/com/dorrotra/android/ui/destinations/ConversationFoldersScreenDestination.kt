/*
 * Defines the route to the conversation folders screen, with the conversation id in the path and
 * the current folder id as an optional query parameter. invoke builds the concrete route, and the
 * argsFrom readers rebuild ConversationFoldersNavArgs. Content passes the args to the screen,
 * together with a back navigator for returning a result. It also passes a recipient for
 * NewConversationFolderNavBackArgs sent back from the new-folder destination.
 */
package com.dorrotra.android.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.conversations.folder.ConversationFoldersNavArgs
import com.dorrotra.android.ui.home.conversations.folder.ConversationFoldersScreen
import com.dorrotra.android.ui.home.conversations.folder.NewConversationFolderNavBackArgs
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

/**
 * Has a required argument, conversationId, in the route's path, and an optional one,
 * currentFolderId, in its query. Their keys must stay identical in route, arguments, invoke and
 * both argsFrom readers.
 */
object ConversationFoldersScreenDestination : TypedDestination<ConversationFoldersNavArgs> {

    override val baseRoute: String = "conversation_folders_screen"

    /**
     * The conversation id is a path segment and must be present. currentFolderId sits in the
     * query, which the argument below marks as nullable.
     */
    override val route: String = "$baseRoute/{conversationId}?currentFolderId={currentFolderId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") {
                // The same qualifiedIDNavType is used by invoke to write the id and by both
                // readers to parse it.
                type = qualifiedIDNavType
            },
            navArgument("currentFolderId") {
                type = DestinationsStringNavType
                // With nullable set and a null default, the route can be opened without a folder
                // id, and both readers then return null for it.
                nullable = true
                defaultValue = null
            }
        )

    @Composable
    override fun DestinationScope<ConversationFoldersNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // Unlike the other destinations, this one hands navArgs to the screen directly. The
            // recipient is typed to NewConversationFolderScreenDestination, so results arrive only
            // from that destination with NewConversationFolderNavBackArgs.
            ConversationFoldersScreen(
                navigator = dependencyContainer.require(),
                navArgs = navArgs,
                resultNavigator = resultBackNavigator(),
                newFolderResultRecipient = resultRecipient<NewConversationFolderScreenDestination, NewConversationFolderNavBackArgs>()
            )
        }
    }

    /**
     * The query part is always appended, even when currentFolderId is null. How null is written is
     * left to the string nav type's serializeValue.
     */
    operator fun invoke(
        conversationId: QualifiedID,
        currentFolderId: String? = null
    ): Direction = Direction(
        baseRoute + "/" + qualifiedIDNavType.serializeValue(conversationId) +
            "?currentFolderId=" + DestinationsStringNavType.serializeValue("currentFolderId", currentFolderId)
    )

    /**
     * Forwards both fields, so a null folder id in navArgs reaches the query the same way as a
     * direct call.
     */
    override operator fun invoke(navArgs: ConversationFoldersNavArgs): Direction = invoke(navArgs.conversationId, navArgs.currentFolderId)

    /**
     * Only conversationId is checked. A missing currentFolderId comes back as null rather than
     * throwing.
     */
    override fun argsFrom(bundle: Bundle?): ConversationFoldersNavArgs = ConversationFoldersNavArgs(
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        currentFolderId = DestinationsStringNavType.safeGet(bundle, "currentFolderId")
    )

    /**
     * Applies the same rule as the Bundle reader: a missing conversationId throws, and a missing
     * folder id becomes null.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ConversationFoldersNavArgs = ConversationFoldersNavArgs(
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        currentFolderId = DestinationsStringNavType.get(savedStateHandle, "currentFolderId")
    )
}
