/*
 * Turns the login screen into a navigation destination that takes three optional, nullable
 * arguments as query parameters. The two invoke overloads build a Direction route by serializing
 * each argument with its nav type. The argsFrom overloads read the same keys back into
 * LoginNavArgs, from either a Bundle or a SavedStateHandle. Content pulls the navigator and the
 * SSO URL config holder from the dependency container and shows LoginScreen inside
 * WaitUntilTransitionEndsWrapper.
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
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.authentication.login.LoginNavArgs
import com.dorrotra.android.ui.authentication.login.LoginPasswordPath
import com.dorrotra.android.ui.authentication.login.LoginScreen
import com.dorrotra.android.ui.authentication.login.PreFilledUserIdentifierType
import com.dorrotra.android.ui.navtype.loginPasswordPathNavType
import com.dorrotra.android.ui.navtype.preFilledNavType
import com.dorrotra.android.ui.navtype.sSOLoginNavType
import com.dorrotra.android.util.deeplink.DeepLinkResult

object LoginScreenDestination : TypedDestination<LoginNavArgs> {

    override val baseRoute: String = "login_screen"

    /**
     * The placeholder names must match the argument names declared below and the keys read in
     * argsFrom, or the values are not bound to the arguments.
     */
    override val route: String = baseRoute + "?userHandle={userHandle}" + "&ssoLoginResult={ssoLoginResult}" + "&loginPasswordPath={loginPasswordPath}"

    /**
     * This is a getter, so the list is rebuilt on every read. Each argument defaults to null, so a
     * caller may leave out any of them.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("userHandle") {
                type = preFilledNavType
                nullable = true
                defaultValue = null
            },
            navArgument("ssoLoginResult") {
                type = sSOLoginNavType
                nullable = true
                defaultValue = null
            },
            navArgument("loginPasswordPath") {
                type = loginPasswordPathNavType
                nullable = true
                defaultValue = null
            }
        )

    @Composable
    override fun DestinationScope<LoginNavArgs>.Content() {
        // Both require() calls below resolve their dependency from this one container by the type
        // that LoginScreen expects.
        val dependenciesContainerBuilder = buildDependencies()
        Wrap(
            WaitUntilTransitionEndsWrapper
        ) {
            LoginScreen(
                navigator = dependenciesContainerBuilder.require(),
                navArgs = navArgs,
                ssoUrlConfigHolder = dependenciesContainerBuilder.require()
            )
        }
    }

    operator fun invoke(
        userHandle: PreFilledUserIdentifierType.PreFilled? = null,
        ssoLoginResult: DeepLinkResult.SSOLogin? = null,
        loginPasswordPath: LoginPasswordPath? = null
    ): Direction {
        // Every key is always written, even when its argument is null. A null argument is written
        // as whatever serializeValue returns for null, so calling invoke() with no arguments still
        // yields all three keys after login_screen.
        return Direction(
            baseRoute + "?userHandle=" + preFilledNavType.serializeValue(userHandle) + "&ssoLoginResult=" + sSOLoginNavType.serializeValue(
                ssoLoginResult
            ) + "&loginPasswordPath=" + loginPasswordPathNavType.serializeValue(loginPasswordPath)
        )
    }

    override operator fun invoke(
        navArgs: LoginNavArgs
    ): Direction {
        // Delegating here keeps the route format in the single overload above.
        return invoke(
            userHandle = navArgs.userHandle,
            ssoLoginResult = navArgs.ssoLoginResult,
            loginPasswordPath = navArgs.loginPasswordPath
        )
    }

    /**
     * Each key is read with the same nav type that serialized it in invoke, so a value keeps its
     * type across the trip through the route string.
     */
    override fun argsFrom(bundle: Bundle?): LoginNavArgs {
        return LoginNavArgs(
            userHandle = preFilledNavType.safeGet(bundle, "userHandle"),
            ssoLoginResult = sSOLoginNavType.safeGet(bundle, "ssoLoginResult"),
            loginPasswordPath = loginPasswordPathNavType.safeGet(bundle, "loginPasswordPath")
        )
    }

    /**
     * This overload uses the same key-to-field mapping as the Bundle one, but reads through get on
     * a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): LoginNavArgs {
        return LoginNavArgs(
            userHandle = preFilledNavType.get(savedStateHandle, "userHandle"),
            ssoLoginResult = sSOLoginNavType.get(savedStateHandle, "ssoLoginResult"),
            loginPasswordPath = loginPasswordPathNavType.get(savedStateHandle, "loginPasswordPath")
        )
    }
}
