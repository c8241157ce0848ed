package com.dorrotra.kalium.logic.feature.user.screenshotCensoring

class ObserveScreenshotCensoringConfigUseCase internal constructor()
