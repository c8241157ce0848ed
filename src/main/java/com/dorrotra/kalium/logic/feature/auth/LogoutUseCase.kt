package com.dorrotra.kalium.logic.feature.auth

import com.dorrotra.kalium.logic.data.auth.AccountTokenStorage
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.logout.LogoutReason
import com.dorrotra.kalium.network.api.authenticated.access.AccessApi
import com.dorrotra.kalium.persistence.GlobalDatabase
import com.dorrotra.kalium.persistence.model.LogoutReason as LogoutReasonEntity

/**
 * Ends the account's session on this device: when the self user logs out, the backend revokes the
 * session's access token first (a backend that cannot be reached does not stop the logout); the
 * account is marked logged out for [LogoutReason], stops being the current one and forgets its
 * access token; a hard logout also deletes the account's database ([wipeData]).
 */
class LogoutUseCase internal constructor(
    private val userId: QualifiedID,
    private val globalDatabase: GlobalDatabase,
    private val accountTokens: AccountTokenStorage,
    private val accessApi: AccessApi,
    private val wipeData: () -> Unit
) {
    suspend operator fun invoke(reason: LogoutReason) {
        if (reason == LogoutReason.SELF_SOFT_LOGOUT || reason == LogoutReason.SELF_HARD_LOGOUT) accessApi.logout()
        globalDatabase.accountsQueries.markAccountAsLoggedOut(LogoutReasonEntity.valueOf(reason.name), userId.toDao())
        if (globalDatabase.currentAccountQueries.currentAccountInfo().executeAsOneOrNull()?.id == userId.toDao()) {
            globalDatabase.currentAccountQueries.update(null)
        }
        accountTokens.deleteAccessToken(userId)
        if (reason == LogoutReason.SELF_HARD_LOGOUT) wipeData()
    }
}
