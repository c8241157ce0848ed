/*
 * Connects the message details screen to a route that carries a conversation id, a message id and
 * a flag telling whether the message is the user's own. invoke serialises the three values into
 * path segments in the same order as the placeholders in route. The graph decodes them with the
 * three types listed in arguments. argsFrom rebuilds MessageDetailsNavArgs from either a Bundle or
 * a SavedStateHandle, and Content draws the screen inside WaitUntilTransitionEndsWrapper with a
 * navigator taken from the destination's dependencies.
 */
package com.dorrotra.android.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.conversations.messagedetails.MessageDetailsNavArgs
import com.dorrotra.android.ui.home.conversations.messagedetails.MessageDetailsScreen
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

/**
 * Three required arguments in the route's path: conversationId, messageId and isSelfMessage.
 */
object MessageDetailsScreenDestination : TypedDestination<MessageDetailsNavArgs> {

    override val baseRoute: String = "message_details_screen"

    /**
     * isSelfMessage sits in the path rather than being optional, so every Direction to this screen
     * must supply it.
     */
    override val route: String = "$baseRoute/{conversationId}/{messageId}/{isSelfMessage}"

    /**
     * Each key pairs a placeholder with its decoder: a custom type for the id, the library's
     * string type for the message and its boolean type for the flag.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") { type = qualifiedIDNavType },
            navArgument("messageId") { type = DestinationsStringNavType },
            navArgument("isSelfMessage") { type = DestinationsBooleanNavType }
        )

    /**
     * The only dependency the screen receives here is the navigator, looked up by type.
     */
    @Composable
    override fun DestinationScope<MessageDetailsNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            MessageDetailsScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * Segments are appended in the same order as route, conversation first and the flag last.
     * Reordering them in only one place would decode a message id as the flag.
     */
    operator fun invoke(
        conversationId: QualifiedID,
        messageId: String,
        isSelfMessage: Boolean
    ): Direction = Direction(
        baseRoute + "/" + qualifiedIDNavType.serializeValue(conversationId) +
            "/" + DestinationsStringNavType.serializeValue("messageId", messageId) +
            "/" + DestinationsBooleanNavType.serializeValue(isSelfMessage)
    )

    /**
     * Unpacks the nav args into the three-value invoke, so both entry points produce identical
     * paths.
     */
    override operator fun invoke(navArgs: MessageDetailsNavArgs): Direction =
        invoke(navArgs.conversationId, navArgs.messageId, navArgs.isSelfMessage)

    /**
     * The fields are checked in order: conversationId, then messageId, then isSelfMessage. The
     * first one missing throws a RuntimeException naming it.
     */
    override fun argsFrom(bundle: Bundle?): MessageDetailsNavArgs = MessageDetailsNavArgs(
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        messageId = DestinationsStringNavType.safeGet(bundle, "messageId")
            ?: throw RuntimeException("'messageId' argument is mandatory, but was not present!"),
        isSelfMessage = DestinationsBooleanNavType.safeGet(bundle, "isSelfMessage")
            ?: throw RuntimeException("'isSelfMessage' argument is mandatory, but was not present!")
    )

    /**
     * Reads the same three keys from a SavedStateHandle. Any absent value throws instead of being
     * given a default.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MessageDetailsNavArgs = MessageDetailsNavArgs(
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        messageId = DestinationsStringNavType.get(savedStateHandle, "messageId")
            ?: throw RuntimeException("'messageId' argument is mandatory, but was not present!"),
        isSelfMessage = DestinationsBooleanNavType.get(savedStateHandle, "isSelfMessage")
            ?: throw RuntimeException("'isSelfMessage' argument is mandatory, but was not present!")
    )
}
