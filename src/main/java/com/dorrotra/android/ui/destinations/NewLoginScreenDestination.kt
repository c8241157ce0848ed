/*
 * Defines the navigation destination for the new login screen: a route with three optional query
 * arguments, a way to read them back into LoginNavArgs, and a way to render the screen. Either
 * invoke builds a Direction whose values are encoded by the same nav types that argsFrom later
 * uses to decode them. Content passes the decoded args, with a Navigator and an SSOUrlConfigHolder
 * from the dependency container, to NewLoginScreen.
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
import com.dorrotra.android.navigation.style.AuthPopUpNavigationAnimation
import com.dorrotra.android.ui.authentication.login.LoginNavArgs
import com.dorrotra.android.ui.authentication.login.LoginPasswordPath
import com.dorrotra.android.ui.authentication.login.PreFilledUserIdentifierType
import com.dorrotra.android.ui.authentication.login.sso.SSOUrlConfigHolder
import com.dorrotra.android.ui.navtype.loginPasswordPathNavType
import com.dorrotra.android.ui.navtype.preFilledNavType
import com.dorrotra.android.ui.navtype.sSOLoginNavType
import com.dorrotra.android.ui.newauthentication.login.NewLoginScreen
import com.dorrotra.android.util.deeplink.DeepLinkResult

object NewLoginScreenDestination : TypedDestination<LoginNavArgs> {
    /**
     * The route, and the path that invoke builds, both start with this value followed by the query
     * string.
     */
    override val baseRoute: String = "new_login_screen"
    /**
     * Path pattern: baseRoute
     * Arguments: [userHandle, ssoLoginResult, loginPasswordPath]
     */
    override val route: String =
        "$baseRoute?userHandle={userHandle}&ssoLoginResult={ssoLoginResult}&loginPasswordPath={loginPasswordPath}"

    /**
     * Controls how this destination animates when it enters and leaves.
     */
    override val style: DestinationStyle = AuthPopUpNavigationAnimation

    /**
     * A getter, so each read builds a new list; every argument is nullable with a null default, so
     * the screen can be opened with none of them set.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("userHandle") { type = preFilledNavType; nullable = true; defaultValue = null },
        navArgument("ssoLoginResult") { type = sSOLoginNavType; nullable = true; defaultValue = null },
        navArgument("loginPasswordPath") { type = loginPasswordPathNavType; nullable = true; defaultValue = null }
    )

    /**
     * Each argument is read with the nav type that encoded it, under the same key as its route
     * placeholder.
     */
    override fun argsFrom(bundle: Bundle?): LoginNavArgs {
        return LoginNavArgs(
            userHandle = preFilledNavType.safeGet(bundle, "userHandle"),
            ssoLoginResult = sSOLoginNavType.safeGet(bundle, "ssoLoginResult"),
            loginPasswordPath = loginPasswordPathNavType.safeGet(bundle, "loginPasswordPath"),
        )
    }

    /**
     * Same mapping as the Bundle overload, but it reads from the SavedStateHandle, which a
     * ViewModel can get.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): LoginNavArgs {
        return LoginNavArgs(
            userHandle = preFilledNavType.get(savedStateHandle, "userHandle"),
            ssoLoginResult = sSOLoginNavType.get(savedStateHandle, "ssoLoginResult"),
            loginPasswordPath = loginPasswordPathNavType.get(savedStateHandle, "loginPasswordPath"),
        )
    }

    @Composable
    override fun DestinationScope<LoginNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        // The screen is composed inside WaitUntilTransitionEndsWrapper, so its content depends on
        // how that wrapper handles the navigation transition.
        Wrap(WaitUntilTransitionEndsWrapper) {
            // Both are looked up in the container by type; require fails if either is missing.
            NewLoginScreen(
                navigator = dependencyContainer.require<Navigator>(),
                navArgs = navArgs,
                ssoUrlConfigHolder = dependencyContainer.require<SSOUrlConfigHolder>(),
            )
        }
    }

    /**
     * Invoke this to get a [Direction] to [NewLoginScreenDestination].
     */
    operator fun invoke(
        userHandle: PreFilledUserIdentifierType.PreFilled? = null,
        ssoLoginResult: DeepLinkResult.SSOLogin? = null,
        loginPasswordPath: LoginPasswordPath? = null,
    ): Direction {
        // Keys appear in the same order and spelling as the placeholders in route; a renamed key
        // here without the same change there would leave that argument at its null default.
        return Direction(
            baseRoute +
                "?userHandle=${preFilledNavType.serializeValue(userHandle)}" +
                "&ssoLoginResult=${sSOLoginNavType.serializeValue(ssoLoginResult)}" +
                "&loginPasswordPath=${loginPasswordPathNavType.serializeValue(loginPasswordPath)}"
        )
    }

    /**
     * Invoke this to get a [Direction] to [NewLoginScreenDestination].
     */
    override operator fun invoke(navArgs: LoginNavArgs): Direction {
        // Unpacks the args and delegates, so both overloads produce the same path.
        with(navArgs) {
            return invoke(userHandle, ssoLoginResult, loginPasswordPath)
        }
    }
}
