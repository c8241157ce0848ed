package com.dorrotra.android.ui.authentication.login

import com.dorrotra.android.util.deeplink.DeepLinkResult

/**
 * What a login screen opens with: the user identifier typed before, the result of an SSO login
 * that came back through a deep link, and the backend the password is checked against.
 */
data class LoginNavArgs(
    val userHandle: PreFilledUserIdentifierType.PreFilled? = null,
    val ssoLoginResult: DeepLinkResult.SSOLogin? = null,
    val loginPasswordPath: LoginPasswordPath? = null
)
