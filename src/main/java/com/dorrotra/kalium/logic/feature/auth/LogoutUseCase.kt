package com.dorrotra.kalium.logic.feature.auth

import com.dorrotra.kalium.logic.data.auth.AccountTokenStorage
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.logout.LogoutReason
import com.dorrotra.kalium.persistence.GlobalDatabase
import com.dorrotra.kalium.persistence.model.LogoutReason as LogoutReasonEntity

/**
 * Ends the account's session on this device: the account is marked logged out for [LogoutReason],
 * stops being the current one and forgets its access token; a hard logout also deletes the
 * account's database ([wipeData]). (The backend is not told yet.)
 */
class LogoutUseCase internal constructor(
    private val userId: QualifiedID,
    private val globalDatabase: GlobalDatabase,
    private val accountTokens: AccountTokenStorage,
    private val wipeData: () -> Unit
) {
    suspend operator fun invoke(reason: LogoutReason) {
        globalDatabase.accountsQueries.markAccountAsLoggedOut(LogoutReasonEntity.valueOf(reason.name), userId.toDao())
        if (globalDatabase.currentAccountQueries.currentAccountInfo().executeAsOneOrNull()?.id == userId.toDao()) {
            globalDatabase.currentAccountQueries.update(null)
        }
        accountTokens.deleteAccessToken(userId)
        if (reason == LogoutReason.SELF_HARD_LOGOUT) wipeData()
    }
}
