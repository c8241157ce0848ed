/*
 * Declares the welcome screen destination, which carries one optional argument holding a custom
 * server's links. Navigating builds a route with those links serialized by linksNavType into the
 * query, while route holds the matching placeholder and arguments declares it nullable with a null
 * default. On arrival, argsFrom reads the value back through the same nav type, and Content
 * renders WelcomeScreen with the Navigator under the pop-up animation style.
 */
package com.dorrotra.android.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.navigation.style.PopUpNavigationAnimation
import com.dorrotra.android.ui.authentication.welcome.WelcomeNavArgs
import com.dorrotra.android.ui.authentication.welcome.WelcomeScreen
import com.dorrotra.android.ui.navtype.linksNavType
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

public object WelcomeScreenDestination : TypedDestination<WelcomeNavArgs> {

    /**
     * Unpacks the typed args and delegates to the operator overload, so both entry points build
     * the same route string.
     */
    override fun invoke(navArgs: WelcomeNavArgs): Direction = with(navArgs) {
        invoke(customServerConfig)
    }

    operator fun invoke(
        customServerConfig: ServerConfig.Links? = null,
    ): Direction {
        // Even with a null config the query keeps the customServerConfig key, and its value is
        // whatever linksNavType.serializeValue returns for null.
        return Direction(
            baseRoute + "?customServerConfig=" + linksNavType.serializeValue(customServerConfig)
        )
    }

    override val baseRoute: String = "welcome_screen"

    override val route: String = "$baseRoute?customServerConfig={customServerConfig}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("customServerConfig") {
                type = linksNavType
                // Nullable with a null default lets callers navigate without a custom server,
                // matching the default parameter of invoke.
                nullable = true
                defaultValue = null
            }
        )

    override val style: DestinationStyle = PopUpNavigationAnimation

    @Composable
    override fun DestinationScope<WelcomeNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            WelcomeScreen(
                navigator = dependencyContainer.require<Navigator>()
            )
        }
    }

    /**
     * Reads the value under the same key used in route and arguments, handing the nullable bundle
     * to safeGet as is.
     */
    override fun argsFrom(bundle: Bundle?): WelcomeNavArgs {
        return WelcomeNavArgs(
            customServerConfig = linksNavType.safeGet(bundle, "customServerConfig"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): WelcomeNavArgs {
        return WelcomeNavArgs(
            customServerConfig = linksNavType.get(savedStateHandle, "customServerConfig"),
        )
    }
}
