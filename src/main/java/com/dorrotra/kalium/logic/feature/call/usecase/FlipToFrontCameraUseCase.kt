package com.dorrotra.kalium.logic.feature.call.usecase

class FlipToFrontCameraUseCase internal constructor()
