package com.dorrotra.kalium.logic.feature.user.readReceipts

import com.dorrotra.kalium.logic.data.user.UserConfigStorage
import kotlinx.coroutines.flow.Flow

/** Whether the account sends read receipts; on until the user turns it off. */
class ObserveReadReceiptsEnabledUseCase internal constructor(private val userConfig: UserConfigStorage) {
    operator fun invoke(): Flow<Boolean> = userConfig.observe(UserConfigStorage.READ_RECEIPTS, true)
}
