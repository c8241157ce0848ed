package com.dorrotra.kalium.logic.feature.user.typingIndicator

import com.dorrotra.kalium.logic.data.user.UserConfigStorage
import kotlinx.coroutines.flow.Flow

/** Whether the account shows and sends that it is typing; on until the user turns it off. */
class ObserveTypingIndicatorEnabledUseCase internal constructor(private val userConfig: UserConfigStorage) {
    operator fun invoke(): Flow<Boolean> = userConfig.observe(UserConfigStorage.TYPING_INDICATOR, true)
}
