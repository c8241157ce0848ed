package com.dorrotra.kalium.logic.feature.session

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.AccountsQueries

/** Forgets the account [userId]: its row in the global database (and so its being the current account). */
class DeleteSessionUseCase internal constructor(private val accountsQueries: AccountsQueries) {
    operator fun invoke(userId: QualifiedID) = accountsQueries.delete(userId.toDao())
}
