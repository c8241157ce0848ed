package com.dorrotra.kalium.logic.feature.session

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.CurrentAccountQueries

/**
 * Makes [userId], a stored account, the account the app works for; null leaves it without one.
 */
class UpdateCurrentSessionUseCase internal constructor(private val currentAccountQueries: CurrentAccountQueries) {
    operator fun invoke(userId: QualifiedID?) {
        currentAccountQueries.update(userId?.toDao())
    }
}
