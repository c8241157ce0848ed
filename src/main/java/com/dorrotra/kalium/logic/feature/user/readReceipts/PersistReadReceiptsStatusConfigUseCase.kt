/*
 * Writes the read-receipts flag to user config storage under the READ_RECEIPTS key.
 */
package com.dorrotra.kalium.logic.feature.user.readReceipts

import com.dorrotra.kalium.logic.data.user.UserConfigStorage

/** Keeps whether the account sends read receipts. */
class PersistReadReceiptsStatusConfigUseCase internal constructor(private val userConfig: UserConfigStorage) {
    suspend operator fun invoke(enabled: Boolean) = userConfig.persist(UserConfigStorage.READ_RECEIPTS, enabled)
}
