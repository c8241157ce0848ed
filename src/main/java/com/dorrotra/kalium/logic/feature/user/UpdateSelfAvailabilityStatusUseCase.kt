/*
 * Updates the self user's availability status in the local users table and makes no network call.
 */
package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.user.UserAvailabilityStatus
import com.dorrotra.kalium.logic.data.user.toDao
import com.dorrotra.kalium.persistence.UsersQueries

/** Sets the availability the self user shows, in the account's database. (Contacts are not told yet.) */
class UpdateSelfAvailabilityStatusUseCase internal constructor(private val selfUserId: QualifiedID, private val usersQueries: UsersQueries) {
    /**
     * Both the status and selfUserId are converted with toDao before the query, and the Either
     * that wrapStorageRequest yields is returned unchanged.
     */
    suspend operator fun invoke(status: UserAvailabilityStatus): Either<CoreFailure, Unit> =
        wrapStorageRequest { usersQueries.updateUserAvailabilityStatus(status.toDao(), selfUserId.toDao()) }
}
