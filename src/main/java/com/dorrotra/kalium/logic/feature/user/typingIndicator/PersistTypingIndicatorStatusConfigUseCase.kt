package com.dorrotra.kalium.logic.feature.user.typingIndicator

import com.dorrotra.kalium.logic.data.user.UserConfigStorage

/** Keeps whether the account shows and sends that it is typing. */
class PersistTypingIndicatorStatusConfigUseCase internal constructor(private val userConfig: UserConfigStorage) {
    suspend operator fun invoke(enabled: Boolean) = userConfig.persist(UserConfigStorage.TYPING_INDICATOR, enabled)
}
