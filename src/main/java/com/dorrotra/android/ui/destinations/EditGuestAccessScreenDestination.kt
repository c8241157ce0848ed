/*
 * Builds the Direction to the guest access editor and turns the stored arguments back into
 * EditGuestAccessNavArgs. invoke writes two path segments: the conversation id through
 * qualifiedIDNavType and an EditGuestAccessParams value through editGuestAccessParamsNavType. Both
 * readers parse the same two keys with the same types and throw if either is missing. Content
 * builds a dependency container and composes EditGuestAccessScreen inside
 * WaitUntilTransitionEndsWrapper with a navigator from it.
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
import com.dorrotra.android.ui.home.conversations.details.editguestaccess.EditGuestAccessNavArgs
import com.dorrotra.android.ui.home.conversations.details.editguestaccess.EditGuestAccessParams
import com.dorrotra.android.ui.home.conversations.details.editguestaccess.EditGuestAccessScreen
import com.dorrotra.android.ui.navtype.editGuestAccessParamsNavType
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

/**
 * Two required arguments in the route's path: the group's conversationId and its access as the details showed it.
 */
object EditGuestAccessScreenDestination : TypedDestination<EditGuestAccessNavArgs> {

    override val baseRoute: String = "edit_guest_access_screen"

    /**
     * The second placeholder is spelled editGuessAccessParams. The same spelling is used in
     * arguments, invoke and both readers, and changing it in only one of them breaks the match.
     */
    override val route: String = "$baseRoute/{conversationId}/{editGuessAccessParams}"

    /**
     * A getter, so each read builds a new list. Neither entry has a default, so both segments must
     * be present for the route to match.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") { type = qualifiedIDNavType },
            navArgument("editGuessAccessParams") { type = editGuestAccessParamsNavType }
        )

    @Composable
    override fun DestinationScope<EditGuestAccessNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            EditGuestAccessScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * The segment order must follow the route pattern. For example, an id serialized as S and
     * params serialized as P yield edit_guest_access_screen/S/P.
     */
    operator fun invoke(
        conversationId: QualifiedID,
        editGuessAccessParams: EditGuestAccessParams
    ): Direction = Direction(
        baseRoute + "/" + qualifiedIDNavType.serializeValue(conversationId) +
            "/" + editGuestAccessParamsNavType.serializeValue(editGuessAccessParams)
    )

    /**
     * Forwards the NavArgs fields in the order the route expects.
     */
    override operator fun invoke(navArgs: EditGuestAccessNavArgs): Direction =
        invoke(navArgs.conversationId, navArgs.editGuessAccessParams)

    /**
     * Each argument throws separately when missing; the id is read first, so it is the first to
     * fail.
     */
    override fun argsFrom(bundle: Bundle?): EditGuestAccessNavArgs = EditGuestAccessNavArgs(
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        editGuessAccessParams = editGuestAccessParamsNavType.safeGet(bundle, "editGuessAccessParams")
            ?: throw RuntimeException("'editGuessAccessParams' argument is mandatory, but was not present!")
    )

    /**
     * Same keys, types and failures as the Bundle reader, read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): EditGuestAccessNavArgs = EditGuestAccessNavArgs(
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        editGuessAccessParams = editGuestAccessParamsNavType.get(savedStateHandle, "editGuessAccessParams")
            ?: throw RuntimeException("'editGuessAccessParams' argument is mandatory, but was not present!")
    )
}
