package com.dorrotra.kalium.logic

import android.content.Context
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.data.auth.AccountTokenStorage
import com.dorrotra.kalium.logic.feature.auth.AuthenticationScope
import com.dorrotra.kalium.network.UnauthenticatedNetworkClient
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.featureFlags.KaliumConfigs
import com.dorrotra.kalium.network.NetworkStateObserver
import com.dorrotra.kalium.network.NetworkStateObserverImpl
import com.dorrotra.kalium.persistence.db.GlobalDatabaseProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * Android's value for the expect declaration; common code reads this fixed string.
 */
val clientPlatform: String = "android"

/**
 * The SDK's entry point: the global scope for what needs no account, and one session scope per
 * signed-in account. The app keeps one for its whole life. The global database (accounts, the
 * current account) is opened on first use, each account's database when its session scope needs it.
 */
class CoreLogic(
    private val appContext: Context,
    val kaliumConfigs: KaliumConfigs,
    val userAgent: String
) {
    val networkStateObserver: NetworkStateObserver = NetworkStateObserverImpl(appContext)

    private val globalDatabase = lazy { GlobalDatabaseProvider(appContext).database }
    private val accountTokens by lazy { AccountTokenStorage(appContext) }

    private val globalScope = GlobalKaliumScope(globalDatabase, { accountTokens }, { getSessionScope(it).userDatabase }, kaliumConfigs.isWebSocketEnabledByDefault)
    private val sessionScopes = ConcurrentHashMap<QualifiedID, UserSessionScope>()

    fun getGlobalScope(): GlobalKaliumScope = globalScope

    fun getSessionScope(userId: QualifiedID): UserSessionScope =
        sessionScopes.computeIfAbsent(userId) {
            UserSessionScope(it, appContext, kaliumConfigs, userAgent, accountTokens, networkStateObserver, globalDatabase) {
                sessionScopes.remove(it)
            }
        }

    /** Signing in to, or creating an account on, the backend [serverLinks] name, at its API address ([KaliumConfigs.apiBaseUrl]). */
    fun getAuthenticationScope(serverLinks: ServerConfig.Links): AuthenticationScope =
        AuthenticationScope(serverLinks.api, UnauthenticatedNetworkClient({ kaliumConfigs.apiBaseUrl(serverLinks.api) }, userAgent))
}
