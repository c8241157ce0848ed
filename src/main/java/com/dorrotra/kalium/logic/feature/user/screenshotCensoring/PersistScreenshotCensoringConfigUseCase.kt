package com.dorrotra.kalium.logic.feature.user.screenshotCensoring

import com.dorrotra.kalium.logic.data.user.UserConfigStorage

/** Keeps whether the app's screens are hidden from screenshots. */
class PersistScreenshotCensoringConfigUseCase internal constructor(private val userConfig: UserConfigStorage) {
    suspend operator fun invoke(enabled: Boolean) = userConfig.persist(UserConfigStorage.SCREENSHOT_CENSORING, enabled)
}
