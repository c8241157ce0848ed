/*
 * Builds and reads routes for the images preview screen, which carries a conversation id and a
 * list of image URIs. invoke serialises both values into two path segments, in the order of the
 * placeholders in route, and arguments tells the graph how to decode each segment back. argsFrom
 * rebuilds ImagesPreviewNavArgs from a Bundle or a SavedStateHandle. Content shows the screen
 * together with a result navigator typed to ImagesPreviewNavBackArgs, through which the screen
 * returns its result to the destination that opened it.
 */
package com.dorrotra.android.ui.destinations

import android.net.Uri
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
import com.dorrotra.android.ui.home.conversations.media.preview.ImagesPreviewNavArgs
import com.dorrotra.android.ui.home.conversations.media.preview.ImagesPreviewNavBackArgs
import com.dorrotra.android.ui.home.conversations.media.preview.ImagesPreviewScreen
import com.dorrotra.android.ui.navtype.qualifiedIDNavType
import com.dorrotra.android.ui.navtype.uriArrayListNavType

/**
 * The images picked for a conversation, before they are sent; it hands the ones to send back as
 * [ImagesPreviewNavBackArgs]. Two required arguments in the route's path: conversationId and
 * assetUriList.
 */
object ImagesPreviewScreenDestination : TypedDestination<ImagesPreviewNavArgs> {

    override val baseRoute: String = "images_preview_screen"

    /**
     * The conversation comes first, then the URI list. invoke appends them in the same order, so
     * swapping the order in only one place would hand each value to the wrong key.
     */
    override val route: String = "$baseRoute/{conversationId}/{assetUriList}"

    /**
     * This is a getter, so a new list is built on every read. The whole URI list is decoded by
     * uriArrayListNavType from its single path segment.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") { type = qualifiedIDNavType },
            navArgument("assetUriList") { type = uriArrayListNavType }
        )

    @Composable
    override fun DestinationScope<ImagesPreviewNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            ImagesPreviewScreen(
                navigator = dependencyContainer.require(),
                resultNavigator = resultBackNavigator<ImagesPreviewNavBackArgs>()
            )
        }
    }

    operator fun invoke(
        conversationId: QualifiedID,
        assetUriList: ArrayList<Uri>
    ): Direction = Direction(
        baseRoute + "/" + qualifiedIDNavType.serializeValue(conversationId) + "/" + uriArrayListNavType.serializeValue(assetUriList)
    )

    /**
     * Delegates to the two-argument invoke, so both entry points yield the same path.
     */
    override operator fun invoke(navArgs: ImagesPreviewNavArgs): Direction = invoke(navArgs.conversationId, navArgs.assetUriList)

    /**
     * Each value is checked separately, conversationId first. Whichever one is missing first names
     * itself in the RuntimeException.
     */
    override fun argsFrom(bundle: Bundle?): ImagesPreviewNavArgs = ImagesPreviewNavArgs(
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        assetUriList = uriArrayListNavType.safeGet(bundle, "assetUriList")
            ?: throw RuntimeException("'assetUriList' argument is mandatory, but was not present!")
    )

    /**
     * Uses the same keys and the same null checks as the Bundle reader, but reads from a
     * SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ImagesPreviewNavArgs = ImagesPreviewNavArgs(
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        assetUriList = uriArrayListNavType.get(savedStateHandle, "assetUriList")
            ?: throw RuntimeException("'assetUriList' argument is mandatory, but was not present!")
    )
}
