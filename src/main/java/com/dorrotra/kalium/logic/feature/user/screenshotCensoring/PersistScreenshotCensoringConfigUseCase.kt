package com.dorrotra.kalium.logic.feature.user.screenshotCensoring

class PersistScreenshotCensoringConfigUseCase internal constructor()
