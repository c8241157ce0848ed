package com.dorrotra.android.util.deeplink

import kotlinx.serialization.Serializable

/**
 * What a deep link into the app asks for.
 */
sealed interface DeepLinkResult {

    /**
     * The end of an SSO login in the browser: the session cookie on success, the error code
     * otherwise, and the backend the login was for.
     */
    @Serializable
    data class SSOLogin(
        val cookie: String? = null,
        val errorCode: String? = null,
        val serverConfigId: String? = null
    ) : DeepLinkResult

    /** A backend's configuration file to sign in to: its URL. */
    data class CustomServerConfig(val url: String) : DeepLinkResult
}
