/*
 * Maps the media gallery screen onto a route that holds a conversation id and a message id. invoke
 * writes both values into the path after baseRoute, in the order of the placeholders in route. The
 * graph decodes the segments with the types from arguments: a custom type for the id and the
 * library's string type for the message. argsFrom then rebuilds MediaGalleryNavArgs from a Bundle
 * or a SavedStateHandle, and Content draws the screen.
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
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.gallery.MediaGalleryNavArgs
import com.dorrotra.android.ui.home.gallery.MediaGalleryScreen
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

/**
 * One image of a conversation full size. Two required arguments in the route's path: conversationId and messageId.
 */
object MediaGalleryScreenDestination : TypedDestination<MediaGalleryNavArgs> {

    override val baseRoute: String = "media_gallery_screen"

    /**
     * Two placeholders, read in path order: the first segment is always the conversation and the
     * second the message.
     */
    override val route: String = "$baseRoute/{conversationId}/{messageId}"

    /**
     * A fresh list is built on each read. Its keys must equal the placeholder names in route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") { type = qualifiedIDNavType },
            navArgument("messageId") { type = DestinationsStringNavType }
        )

    /**
     * The navigator is fetched by type from the destination's dependencies, and the screen is
     * drawn inside WaitUntilTransitionEndsWrapper.
     */
    @Composable
    override fun DestinationScope<MediaGalleryNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            MediaGalleryScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * For conversation X and message m1, the path is media_gallery_screen, then the serialised X,
     * then the serialised m1, joined by slashes. The string type's serializer takes the argument
     * name as well as the value, and that name matches the placeholder.
     */
    operator fun invoke(
        conversationId: QualifiedID,
        messageId: String
    ): Direction = Direction(
        baseRoute + "/" + qualifiedIDNavType.serializeValue(conversationId) +
            "/" + DestinationsStringNavType.serializeValue("messageId", messageId)
    )

    override operator fun invoke(navArgs: MediaGalleryNavArgs): Direction =
        invoke(navArgs.conversationId, navArgs.messageId)

    /**
     * A missing value throws a RuntimeException. conversationId is checked before messageId.
     */
    override fun argsFrom(bundle: Bundle?): MediaGalleryNavArgs = MediaGalleryNavArgs(
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        messageId = DestinationsStringNavType.safeGet(bundle, "messageId")
            ?: throw RuntimeException("'messageId' argument is mandatory, but was not present!")
    )

    /**
     * Reads the same two keys from a SavedStateHandle and applies the same rule: absent means a
     * RuntimeException, never a null field.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MediaGalleryNavArgs = MediaGalleryNavArgs(
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        messageId = DestinationsStringNavType.get(savedStateHandle, "messageId")
            ?: throw RuntimeException("'messageId' argument is mandatory, but was not present!")
    )
}
