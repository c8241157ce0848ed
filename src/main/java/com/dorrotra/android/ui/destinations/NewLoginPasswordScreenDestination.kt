/*
 * Defines the navigation destination for the new login password screen. It maps three optional
 * login arguments to and from a route string, a Bundle and a SavedStateHandle. Callers build a
 * Direction through invoke, which serializes each value into the route's query string, and
 * argsFrom reads the values back into LoginNavArgs. Content renders NewLoginPasswordScreen inside
 * WaitUntilTransitionEndsWrapper, and style supplies the slide animation.
 */
package com.dorrotra.android.ui.destinations

import com.ramcosta.composedestinations.navigation.require
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.navigation.style.AuthSlideNavigationAnimation
import com.dorrotra.android.ui.authentication.login.LoginNavArgs
import com.dorrotra.android.ui.authentication.login.LoginPasswordPath
import com.dorrotra.android.ui.authentication.login.PreFilledUserIdentifierType
import com.dorrotra.android.ui.navtype.loginPasswordPathNavType
import com.dorrotra.android.ui.navtype.preFilledNavType
import com.dorrotra.android.ui.navtype.sSOLoginNavType
import com.dorrotra.android.util.deeplink.DeepLinkResult
import com.dorrotra.android.ui.newauthentication.login.password.NewLoginPasswordScreen

/**
 * Parameters:
 *  - [userHandle] null
 *  - [ssoLoginResult] null
 *  - [loginPasswordPath] null
 */
public object NewLoginPasswordScreenDestination : TypedDestination<LoginNavArgs> {
  /**
   * Each placeholder in braces must match an argument name in arguments and a key read in both
   * argsFrom methods, or that value is not filled in.
   */
  override val route: String = "new_login_password_screen?userHandle={userHandle}&ssoLoginResult={ssoLoginResult}&loginPasswordPath={loginPasswordPath}"

  /**
   * invoke appends the query parameters to this prefix, so it must stay the same as the start of
   * route.
   */
  override val baseRoute: String = "new_login_password_screen"

  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("userHandle") {
          type = preFilledNavType
          // Nullable with a null default, so the route resolves even when this value is left out.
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

  /**
   * Each argument is serialized by the same nav type that later parses it, and the parameter names
   * and order follow route, so argsFrom reads the values back under the same keys.
   */
  public operator fun invoke(
    userHandle: PreFilledUserIdentifierType.PreFilled? = null,
    ssoLoginResult: DeepLinkResult.SSOLogin? = null,
    loginPasswordPath: LoginPasswordPath? = null,
  ): Direction = Direction(baseRoute + "?userHandle=" +
      preFilledNavType.serializeValue(userHandle) + "&ssoLoginResult=" +
      sSOLoginNavType.serializeValue(ssoLoginResult) + "&loginPasswordPath=" +
      loginPasswordPathNavType.serializeValue(loginPasswordPath))

  /**
   * Passes the LoginNavArgs fields through unchanged, so this gives the same Direction as the
   * three-argument invoke.
   */
  public override operator fun invoke(navArgs: LoginNavArgs): Direction =
      invoke(userHandle = navArgs.userHandle,
      ssoLoginResult = navArgs.ssoLoginResult, loginPasswordPath = navArgs.loginPasswordPath)

  /**
   * Reads each key with the same nav type that serialized it in invoke.
   */
  public override fun argsFrom(bundle: Bundle?): LoginNavArgs = LoginNavArgs(
      userHandle = preFilledNavType.safeGet(bundle, "userHandle"),
      ssoLoginResult = sSOLoginNavType.safeGet(bundle, "ssoLoginResult"),
      loginPasswordPath = loginPasswordPathNavType.safeGet(bundle, "loginPasswordPath"))

  public override fun argsFrom(savedStateHandle: SavedStateHandle): LoginNavArgs =
      LoginNavArgs(userHandle =
      preFilledNavType.get(savedStateHandle, "userHandle"),
      ssoLoginResult = sSOLoginNavType.get(savedStateHandle, "ssoLoginResult"),
      loginPasswordPath =
      loginPasswordPathNavType.get(savedStateHandle, "loginPasswordPath"))

  public override val style: DestinationStyle = AuthSlideNavigationAnimation

  @Composable
  public override
      fun DestinationScope<LoginNavArgs>.Content(): Unit = with(buildDependencies()) {
    Wrap(WaitUntilTransitionEndsWrapper) {
      NewLoginPasswordScreen(navigator = this@with.require(), navArgs = this@Content.navArgs)
    }
  }
}
