package com.dorrotra.kalium.logic.feature.session

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.AccountsQueries

/** Whether the account [userId] is kept and signed in. */
class DoesValidSessionExistUseCase internal constructor(private val accountsQueries: AccountsQueries) {
    operator fun invoke(userId: QualifiedID): Boolean = accountsQueries.doesValidAccountExist(userId.toDao()).executeAsOne()
}
