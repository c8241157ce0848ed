/*
 * Builds the Direction to the screen that lists every participant of a group conversation, and
 * turns the stored id back into GroupConversationAllParticipantsNavArgs. invoke appends the id,
 * serialized by qualifiedIDNavType, to baseRoute, and the argsFrom pair parses the same key from a
 * Bundle or a SavedStateHandle. Content builds a dependency container and composes
 * GroupConversationAllParticipantsScreen inside WaitUntilTransitionEndsWrapper, with a navigator
 * from that container. The screen is not handed the parsed navArgs by Content.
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
import com.dorrotra.android.ui.home.conversations.details.participants.GroupConversationAllParticipantsNavArgs
import com.dorrotra.android.ui.home.conversations.details.participants.GroupConversationAllParticipantsScreen
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

/**
 * One required argument in the route's path: the group's conversationId.
 */
object GroupConversationAllParticipantsScreenDestination : TypedDestination<GroupConversationAllParticipantsNavArgs> {

    override val baseRoute: String = "group_conversation_all_participants_screen"

    /**
     * For an id serialized as S, the concrete route is
     * group_conversation_all_participants_screen/S.
     */
    override val route: String = "$baseRoute/{conversationId}"

    /**
     * A getter, so each read builds a new list; the entry has no default, so the segment is
     * required.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") { type = qualifiedIDNavType }
        )

    @Composable
    override fun DestinationScope<GroupConversationAllParticipantsNavArgs>.Content() {
        // Built before Wrap so that require() inside can resolve the navigator parameter's type.
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            GroupConversationAllParticipantsScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * The only writer of the route string; the NavArgs overload calls it.
     */
    operator fun invoke(
        conversationId: QualifiedID
    ): Direction = Direction(
        baseRoute + "/" + qualifiedIDNavType.serializeValue(conversationId)
    )

    override operator fun invoke(navArgs: GroupConversationAllParticipantsNavArgs): Direction =
        invoke(navArgs.conversationId)

    /**
     * A missing id throws; no default conversation exists.
     */
    override fun argsFrom(bundle: Bundle?): GroupConversationAllParticipantsNavArgs = GroupConversationAllParticipantsNavArgs(
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )

    /**
     * Same key and failure as the Bundle reader, read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): GroupConversationAllParticipantsNavArgs = GroupConversationAllParticipantsNavArgs(
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )
}
