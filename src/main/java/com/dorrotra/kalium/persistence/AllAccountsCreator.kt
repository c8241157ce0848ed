/*
 * Builds an AllAccounts value from a decoded id and an optional logout reason, passing both
 * unchanged to its constructor.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

internal object AllAccountsCreator : (QualifiedIDEntity, LogoutReason?) -> AllAccounts {
    override operator fun invoke(id: QualifiedIDEntity, logout_reason: LogoutReason?): AllAccounts {
        return AllAccounts(id, logout_reason)
    }
}
