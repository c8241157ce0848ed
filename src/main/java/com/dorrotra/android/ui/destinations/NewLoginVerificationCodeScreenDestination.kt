/*
 * Defines the navigation destination for the new login verification-code screen, carrying
 * LoginNavArgs as three optional query parameters. Callers build a Direction with invoke, which
 * serializes each value through its nav type into the route string. On arrival, argsFrom rebuilds
 * LoginNavArgs from either a Bundle or a SavedStateHandle using the same keys. Content then pulls
 * a Navigator and a LoginEmailViewModel from the dependency container and renders the screen.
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
import com.dorrotra.android.navigation.style.AuthSlideNavigationAnimation
import com.dorrotra.android.ui.authentication.login.LoginNavArgs
import com.dorrotra.android.ui.authentication.login.LoginPasswordPath
import com.dorrotra.android.ui.authentication.login.PreFilledUserIdentifierType
import com.dorrotra.android.ui.authentication.login.email.LoginEmailViewModel
import com.dorrotra.android.ui.navtype.loginPasswordPathNavType
import com.dorrotra.android.ui.navtype.preFilledNavType
import com.dorrotra.android.ui.navtype.sSOLoginNavType
import com.dorrotra.android.ui.newauthentication.login.code.NewLoginVerificationCodeScreen
import com.dorrotra.android.util.deeplink.DeepLinkResult

object NewLoginVerificationCodeScreenDestination : TypedDestination<LoginNavArgs> {

    override val style: DestinationStyle = AuthSlideNavigationAnimation

    override val baseRoute: String = "new_login_verification_code_screen"

    /**
     * The three placeholder names must match the keys used in arguments, both argsFrom overloads
     * and invoke exactly; renaming one in a single place breaks the link between what invoke
     * writes and what argsFrom reads.
     */
    override val route: String =
        "$baseRoute?userHandle={userHandle}&ssoLoginResult={ssoLoginResult}&loginPasswordPath={loginPasswordPath}"

    /**
     * Every argument is nullable with a null default, so a route that leaves a parameter out still
     * matches and that LoginNavArgs field comes back null; the getter builds a new list on each
     * access.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("userHandle") { type = preFilledNavType; nullable = true; defaultValue = null },
            navArgument("ssoLoginResult") { type = sSOLoginNavType; nullable = true; defaultValue = null },
            navArgument("loginPasswordPath") { type = loginPasswordPathNavType; nullable = true; defaultValue = null },
        )

    /**
     * Builds the args from a Bundle that may itself be null; the Bundle is passed straight to each
     * nav type's safeGet.
     */
    override fun argsFrom(bundle: Bundle?): LoginNavArgs {
        return LoginNavArgs(
            userHandle = preFilledNavType.safeGet(bundle, "userHandle"),
            ssoLoginResult = sSOLoginNavType.safeGet(bundle, "ssoLoginResult"),
            loginPasswordPath = loginPasswordPathNavType.safeGet(bundle, "loginPasswordPath"),
        )
    }

    /**
     * Reads the same three keys from a SavedStateHandle, the form a ViewModel receives, through
     * each nav type's get.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): LoginNavArgs {
        return LoginNavArgs(
            userHandle = preFilledNavType.get(savedStateHandle, "userHandle"),
            ssoLoginResult = sSOLoginNavType.get(savedStateHandle, "ssoLoginResult"),
            loginPasswordPath = loginPasswordPathNavType.get(savedStateHandle, "loginPasswordPath"),
        )
    }

    operator fun invoke(
        userHandle: PreFilledUserIdentifierType.PreFilled? = null,
        ssoLoginResult: DeepLinkResult.SSOLogin? = null,
        loginPasswordPath: LoginPasswordPath? = null,
    ): Direction {
        // With all defaults, the result is baseRoute followed by
        // ?userHandle=…&ssoLoginResult=…&loginPasswordPath=…, each value being whatever
        // serializeValue returns for null; all three parameters are always written, in the same
        // order as in route.
        return Direction(
            baseRoute +
                "?userHandle=${preFilledNavType.serializeValue(userHandle)}" +
                "&ssoLoginResult=${sSOLoginNavType.serializeValue(ssoLoginResult)}" +
                "&loginPasswordPath=${loginPasswordPathNavType.serializeValue(loginPasswordPath)}"
        )
    }

    /**
     * Lets a whole LoginNavArgs be navigated to by unpacking its fields into the named-parameter
     * overload above.
     */
    override operator fun invoke(navArgs: LoginNavArgs): Direction =
        invoke(userHandle = navArgs.userHandle, ssoLoginResult = navArgs.ssoLoginResult, loginPasswordPath = navArgs.loginPasswordPath)

    @Composable
    override fun DestinationScope<LoginNavArgs>.Content() {
        // The container is built once, outside Wrap, so the content lambda resolves both
        // dependencies from the same instance.
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            val navigator: Navigator = dependencyContainer.require()
            // require looks dependencies up by type, so this screen's view model is resolved as
            // LoginEmailViewModel.
            val viewModel: LoginEmailViewModel = dependencyContainer.require()
            NewLoginVerificationCodeScreen(navigator, viewModel)
        }
    }
}
