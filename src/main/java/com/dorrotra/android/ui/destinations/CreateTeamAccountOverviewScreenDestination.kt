package com.dorrotra.android.ui.destinations

import com.ramcosta.composedestinations.navigation.require
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.authentication.create.overview.CreateAccountOverviewNavArgs
import com.dorrotra.android.ui.authentication.create.overview.CreateTeamAccountOverviewScreen
import com.dorrotra.android.ui.navtype.linksNavType
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

public object CreateTeamAccountOverviewScreenDestination : TypedDestination<CreateAccountOverviewNavArgs> {

    override fun argsFrom(bundle: Bundle?): CreateAccountOverviewNavArgs =
        CreateAccountOverviewNavArgs(    linksNavType.safeGet(bundle, "customServerConfig")
)

    override fun argsFrom(savedStateHandle: SavedStateHandle): CreateAccountOverviewNavArgs =
        CreateAccountOverviewNavArgs(    linksNavType.get(savedStateHandle, "customServerConfig")
)

    /**
     * This base route is what keeps navigation to this screen apart from the personal one, since
     * both share argument type and key.
     */
    override val baseRoute: String = "create_team_account_overview_screen"

    /**
     * The getter builds a fresh list on every access; the one argument is optional and defaults to
     * null.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(

                navArgument("customServerConfig") {
                    type = linksNavType
                    nullable = true
                    defaultValue = null
                }

    )

    override val route: String = "$baseRoute?customServerConfig={customServerConfig}"

    @Composable
    override fun DestinationScope<CreateAccountOverviewNavArgs>.Content() {
        val overviewNavigationParameters = buildDependencies()
        // Wrap runs the screen's content inside WaitUntilTransitionEndsWrapper, with the navigator
        // taken from the dependencies by its expected type.
        Wrap(WaitUntilTransitionEndsWrapper) {
            CreateTeamAccountOverviewScreen(
                navigator = overviewNavigationParameters.require(),
            )
        }
    }

    public operator fun invoke(
        customServerConfig: ServerConfig.Links? = null,
    ): Direction = Direction(
        "$baseRoute?customServerConfig=${linksNavType.serializeValue(customServerConfig)}"
    )

    /**
     * Delegating keeps routes built from nav-args identical to routes built from a bare value.
     */
    override operator fun invoke(        navArgs: CreateAccountOverviewNavArgs
): Direction = invoke(navArgs.customServerConfig)
}
