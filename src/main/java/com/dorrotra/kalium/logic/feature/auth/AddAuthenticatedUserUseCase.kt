package com.dorrotra.kalium.logic.feature.auth

import com.dorrotra.kalium.logic.data.auth.AccountTokenStorage
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.AccountsQueries

/**
 * Stores a signed-in account: its row in the global database, valid and tied to its server
 * configuration (with the SSO identity of an SSO sign-in, and the persistent websocket switch at
 * [isWebSocketEnabledByDefault]), and the access token it signed in with. Signing in again replaces both.
 */
class AddAuthenticatedUserUseCase internal constructor(
    private val accountsQueries: AccountsQueries,
    private val accountTokens: AccountTokenStorage,
    private val isWebSocketEnabledByDefault: Boolean
) {
    operator fun invoke(serverConfigId: String, userId: QualifiedID, accessToken: String, ssoId: String? = null) {
        accountsQueries.insertOrReplace(userId.toDao(), null, ssoId, null, serverConfigId, null, isWebSocketEnabledByDefault)
        accountTokens.storeAccessToken(userId, accessToken)
    }
}
