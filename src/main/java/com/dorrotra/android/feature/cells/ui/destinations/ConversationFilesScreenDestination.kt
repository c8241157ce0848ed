/*
 * Registers the conversation files screen as a navigation destination whose single optional
 * conversationId travels as a query parameter. Callers build a Direction either from
 * CellFilesNavArgs or from the raw id. On arrival, argsFrom rebuilds CellFilesNavArgs from a
 * Bundle or a SavedStateHandle. Content shows the screen with the navigator taken from the
 * destination dependencies.
 */
package com.dorrotra.android.feature.cells.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.dorrotra.android.feature.cells.ui.CellFilesNavArgs
import com.dorrotra.android.feature.cells.ui.ConversationFilesScreen
import com.dorrotra.android.navigation.WireNavigator
import com.dorrotra.android.navigation.style.PopUpNavigationAnimation

object ConversationFilesScreenDestination : CellsTypedDestination<CellFilesNavArgs> {

    override val baseRoute: String = "conversation_files_screen"

    /**
     * The {conversationId} placeholder must match the argument name declared in arguments and read
     * in argsFrom, or the value won't be bound.
     */
    override val route: String = "$baseRoute?conversationId={conversationId}"

    override val style: DestinationStyle = PopUpNavigationAnimation

    override fun invoke(navArgs: CellFilesNavArgs): Direction = with(navArgs) {
        invoke(conversationId)
    }

    /**
     * Serializes the id with the same nav type that the argument declares, so invoke("abc") yields
     * the base route, then ?conversationId=, then the encoded form of abc; a null id goes to the
     * serializer as is.
     */
    operator fun invoke(
        conversationId: String? = null,
    ): Direction = Direction(
        baseRoute + "?conversationId=" +
            DestinationsStringNavType.serializeValue("conversationId", conversationId)
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") {
                type = DestinationsStringNavType
                // Nullable with a null default, so the screen can be opened with no conversation,
                // matching the optional parameter of invoke.
                nullable = true
                defaultValue = null
            }
        )

    @Composable
    override fun DestinationScope<CellFilesNavArgs>.Content() {
        ConversationFilesScreen(buildDependencies().require<WireNavigator>())
    }

    /**
     * Uses safeGet because the bundle itself may be null here.
     */
    override fun argsFrom(bundle: Bundle?): CellFilesNavArgs {
        return CellFilesNavArgs(DestinationsStringNavType.safeGet(bundle, "conversationId"))
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): CellFilesNavArgs {
        return CellFilesNavArgs(DestinationsStringNavType.get(savedStateHandle, "conversationId"))
    }
}
