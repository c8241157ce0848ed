/*
 * Defines the navigation destination for the personal-account overview screen, with one optional
 * ServerConfig.Links argument. Callers get a Direction from invoke, which serializes the links
 * into the route's query part. On arrival, argsFrom reads the same "customServerConfig" key back
 * from a Bundle or a SavedStateHandle into CreateAccountOverviewNavArgs. Content then shows the
 * screen. The key must match in argsFrom, arguments, route and invoke, or the value will not
 * round-trip.
 */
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
import com.dorrotra.android.ui.authentication.create.overview.CreatePersonalAccountOverviewScreen
import com.dorrotra.android.ui.navtype.linksNavType
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

public object CreatePersonalAccountOverviewScreenDestination : TypedDestination<CreateAccountOverviewNavArgs> {

    override fun argsFrom(bundle: Bundle?): CreateAccountOverviewNavArgs =
        CreateAccountOverviewNavArgs(    linksNavType.safeGet(bundle, "customServerConfig")
)

    override fun argsFrom(savedStateHandle: SavedStateHandle): CreateAccountOverviewNavArgs =
        CreateAccountOverviewNavArgs(    linksNavType.get(savedStateHandle, "customServerConfig")
)

    /**
     * Both route and invoke start from baseRoute, so the pattern and the concrete paths stay in
     * step.
     */
    override val baseRoute: String = "create_personal_account_overview_screen"

    override val arguments: List<NamedNavArgument> get() = listOf(

                navArgument("customServerConfig") {
                    type = linksNavType
                    // nullable with a null default lets callers navigate without a value, as
                    // invoke() with no argument does.
                    nullable = true
                    defaultValue = null
                }

    )

    /**
     * The {customServerConfig} placeholder matches whatever invoke writes after
     * "customServerConfig=".
     */
    override val route: String = "$baseRoute?customServerConfig={customServerConfig}"

    @Composable
    override fun DestinationScope<CreateAccountOverviewNavArgs>.Content() {
        // The navigator is looked up by its expected type from these dependencies by require
        // below.
        val overviewNavigationParameters = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            CreatePersonalAccountOverviewScreen(
                navigator = overviewNavigationParameters.require(),
            )
        }
    }

    public operator fun invoke(
        customServerConfig: ServerConfig.Links? = null,
    ): Direction = Direction(
        "$baseRoute?customServerConfig=${linksNavType.serializeValue(customServerConfig)}"
    )

    override operator fun invoke(        navArgs: CreateAccountOverviewNavArgs
): Direction = invoke(navArgs.customServerConfig)
}
