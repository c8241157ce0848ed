/*
 * Describes the navigation destination for the add-members search. It declares the route pattern
 * and its one argument, and turns a conversation id into a concrete route through invoke. It reads
 * the id back from a Bundle or a SavedStateHandle into AddMembersSearchNavArgs. One key,
 * conversationId, links the placeholder, the argument declaration and both readers. Content shows
 * the screen only after the screen transition ends.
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
import com.dorrotra.android.ui.home.conversations.search.AddMembersSearchNavArgs
import com.dorrotra.android.ui.home.conversations.search.AddMembersSearchScreen
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

/**
 * One required argument in the route's path: the conversationId of the group that members are added to.
 */
object AddMembersSearchScreenDestination : TypedDestination<AddMembersSearchNavArgs> {

    /**
     * This prefix is shared by the route pattern and by every Direction built in invoke.
     */
    override val baseRoute: String = "add_members_search_screen"

    /**
     * If the nav type serializes an id as s, the concrete route is add_members_search_screen/s,
     * which matches this pattern.
     */
    override val route: String = "$baseRoute/{conversationId}"

    /**
     * The getter builds a new list on each read.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") { type = qualifiedIDNavType }
        )

    @Composable
    override fun DestinationScope<AddMembersSearchNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // Only the navigator from the dependency container is passed; navArgs is not handed to
            // the screen here.
            AddMembersSearchScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * The id is written with the same qualifiedIDNavType that the argument declares, so the writer
     * and the parser share one format.
     */
    operator fun invoke(
        conversationId: QualifiedID
    ): Direction = Direction(
        baseRoute + "/" + qualifiedIDNavType.serializeValue(conversationId)
    )

    /**
     * Delegates to the id overload so both entry points build the same route.
     */
    override operator fun invoke(navArgs: AddMembersSearchNavArgs): Direction =
        invoke(navArgs.conversationId)

    /**
     * A missing conversationId throws a RuntimeException instead of giving a null id.
     */
    override fun argsFrom(bundle: Bundle?): AddMembersSearchNavArgs = AddMembersSearchNavArgs(
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )

    /**
     * Applies the same check as the Bundle reader, for code that reads a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): AddMembersSearchNavArgs = AddMembersSearchNavArgs(
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )
}
