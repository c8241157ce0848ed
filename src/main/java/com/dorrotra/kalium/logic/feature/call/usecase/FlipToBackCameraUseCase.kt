package com.dorrotra.kalium.logic.feature.call.usecase

class FlipToBackCameraUseCase internal constructor()
