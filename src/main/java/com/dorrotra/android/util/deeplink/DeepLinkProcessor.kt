/*
 * Checks an incoming URI against one fixed scheme and host pair and, when the link also carries a
 * config query parameter, wraps that parameter's value in DeepLinkResult.CustomServerConfig; every
 * other URI, including a null one, yields null.
 */
package com.dorrotra.android.util.deeplink

import android.net.Uri
import com.dorrotra.android.feature.AccountSwitchUseCase
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import javax.inject.Inject

class DeepLinkProcessor @Inject constructor(
    private val accountSwitch: AccountSwitchUseCase,
    private val currentSession: CurrentSessionUseCase,
    private val coreLogic: CoreLogic
) {
    /** What [uri] asks for: dorrotra://custom-backend?config=URL names a backend's configuration file; null for anything else. */
    operator fun invoke(uri: Uri?): DeepLinkResult? =
        uri?.takeIf { it.scheme == SCHEME && it.host == CUSTOM_BACKEND_HOST }?.getQueryParameter("config")?.let { DeepLinkResult.CustomServerConfig(it) }

    private companion object {
        /**
         * Both constants are compared exactly with ==, and a matching link without a config
         * parameter still yields null.
         */
        const val SCHEME = "dorrotra"
        const val CUSTOM_BACKEND_HOST = "custom-backend"
    }
}
