package com.dorrotra.kalium.logic.feature.user.screenshotCensoring

import com.dorrotra.kalium.logic.data.user.UserConfigStorage
import kotlinx.coroutines.flow.Flow

/** Whether the app's screens are hidden from screenshots and the recent-apps view; off until the user turns it on. */
class ObserveScreenshotCensoringConfigUseCase internal constructor(private val userConfig: UserConfigStorage) {
    operator fun invoke(): Flow<Boolean> = userConfig.observe(UserConfigStorage.SCREENSHOT_CENSORING, false)
}
