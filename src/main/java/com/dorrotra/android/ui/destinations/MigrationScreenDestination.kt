/*
 * Turns the migration screen into a navigation destination with one optional, nullable userId
 * argument of type QualifiedID. The invoke overloads serialize that argument into the route with
 * qualifiedIDNavType. The argsFrom overloads decode it back into MigrationNavArgs from a Bundle or
 * a SavedStateHandle. Content resolves the navigator and the login type selector from the
 * dependency container and shows MigrationScreen inside WaitUntilTransitionEndsWrapper.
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
import com.dorrotra.android.ui.migration.MigrationNavArgs
import com.dorrotra.android.ui.migration.MigrationScreen
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

object MigrationScreenDestination : TypedDestination<MigrationNavArgs> {

    override val baseRoute: String = "migration_screen"

    /**
     * The userId placeholder must match the argument name below and the key read in argsFrom.
     */
    override val route: String = baseRoute + "?userId={userId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("userId") {
                type = qualifiedIDNavType
                nullable = true
                defaultValue = null
            }
        )

    @Composable
    override fun DestinationScope<MigrationNavArgs>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        Wrap(
            WaitUntilTransitionEndsWrapper
        ) {
            // MigrationScreen is given no navArgs here. It receives only the two dependencies that
            // require() resolves by type.
            MigrationScreen(
                navigator = dependenciesContainerBuilder.require(),
                loginTypeSelector = dependenciesContainerBuilder.require()
            )
        }
    }

    operator fun invoke(
        userId: QualifiedID? = null
    ): Direction {
        // The key is always present. For a null userId the route is migration_screen?userId=
        // followed by whatever qualifiedIDNavType serializes for null.
        return Direction(
            baseRoute + "?userId=" + qualifiedIDNavType.serializeValue(userId)
        )
    }

    override operator fun invoke(
        navArgs: MigrationNavArgs
    ): Direction {
        return invoke(
            userId = navArgs.userId
        )
    }

    /**
     * The key must match the placeholder in route, and decoding uses the same nav type that
     * serialized the value.
     */
    override fun argsFrom(bundle: Bundle?): MigrationNavArgs {
        return MigrationNavArgs(
            userId = qualifiedIDNavType.safeGet(bundle, "userId")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): MigrationNavArgs {
        return MigrationNavArgs(
            userId = qualifiedIDNavType.get(savedStateHandle, "userId")
        )
    }
}
