/*
 * Builds the Direction that opens a conversation, optionally aimed at a searched message, and
 * turns the stored arguments back into ConversationNavArgs. invoke always writes both parts, the
 * serialized id as a path segment and searchedMessageId as a query value. The argsFrom pair reads
 * them with the same nav types, failing only on a missing id. Content fetches a result recipient
 * for the images preview before composing ConversationScreen inside
 * WaitUntilTransitionEndsWrapper. The screen also gets a back navigator for results, so values
 * flow both into and out of this destination.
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
import com.dorrotra.android.ui.home.conversations.ConversationNavArgs
import com.dorrotra.android.ui.home.conversations.ConversationScreen
import com.dorrotra.android.ui.home.conversations.media.preview.ImagesPreviewNavBackArgs
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

/**
 * Has one required argument, conversationId, in the route's path, and one optional,
 * searchedMessageId, in its query. Their keys must stay identical in route, arguments, invoke and
 * both argsFrom readers.
 */
object ConversationScreenDestination : TypedDestination<ConversationNavArgs> {

    override val baseRoute: String = "conversation_screen"

    /**
     * The path segment is mandatory. searchedMessageId sits after the question mark, so a route
     * that omits it still matches and the argument falls back to its default.
     */
    override val route: String = "$baseRoute/{conversationId}?searchedMessageId={searchedMessageId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") {
                type = qualifiedIDNavType
            },
            navArgument("searchedMessageId") {
                // Nullable with a null default, which is what lets the query part be left out and
                // read back as null.
                type = DestinationsStringNavType
                nullable = true
                defaultValue = null
            }
        )

    @Composable
    override fun DestinationScope<ConversationNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        // Taken outside Wrap, at the top of Content. Through it ImagesPreviewScreenDestination
        // hands ImagesPreviewNavBackArgs back to this screen.
        val imagesPreviewResultRecipient = resultRecipient<ImagesPreviewScreenDestination, ImagesPreviewNavBackArgs>()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // The screen gets the navigator from the container and a back navigator for sending
            // its own results. It also gets the recipient for image preview results.
            ConversationScreen(
                navigator = dependencyContainer.require(),
                resultNavigator = resultBackNavigator(),
                imagePreviewResultRecipient = imagesPreviewResultRecipient,
            )
        }
    }

    /**
     * The query part is appended even when searchedMessageId is null, so its text is whatever
     * DestinationsStringNavType serializes for null. For example, invoke(id) gives
     * conversation_screen/<serialized id>?searchedMessageId=<serialized null>.
     */
    operator fun invoke(
        conversationId: QualifiedID,
        searchedMessageId: String? = null
    ): Direction = Direction(
        baseRoute + "/" + qualifiedIDNavType.serializeValue(conversationId) +
            "?searchedMessageId=" + DestinationsStringNavType.serializeValue("searchedMessageId", searchedMessageId)
    )

    override operator fun invoke(navArgs: ConversationNavArgs): Direction = invoke(navArgs.conversationId, navArgs.searchedMessageId)

    /**
     * Only the id throws when absent; searchedMessageId has no fallback and simply stays null.
     */
    override fun argsFrom(bundle: Bundle?): ConversationNavArgs = ConversationNavArgs(
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        searchedMessageId = DestinationsStringNavType.safeGet(bundle, "searchedMessageId")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): ConversationNavArgs = ConversationNavArgs(
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        searchedMessageId = DestinationsStringNavType.get(savedStateHandle, "searchedMessageId")
    )
}
