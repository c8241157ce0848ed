package com.dorrotra.kalium.logic.feature.call.usecase

class ObserveSpeakerUseCase internal constructor()
