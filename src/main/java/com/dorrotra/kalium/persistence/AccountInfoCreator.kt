/*
 * Builds an AccountInfo from a decoded id and an optional logout reason, passing both unchanged to
 * its constructor.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

internal object AccountInfoCreator : (QualifiedIDEntity, LogoutReason?) -> AccountInfo {
    override operator fun invoke(id: QualifiedIDEntity, logout_reason: LogoutReason?): AccountInfo {
        return AccountInfo(id, logout_reason)
    }
}
