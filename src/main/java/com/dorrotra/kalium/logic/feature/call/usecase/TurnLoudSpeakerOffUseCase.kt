package com.dorrotra.kalium.logic.feature.call.usecase

class TurnLoudSpeakerOffUseCase internal constructor()
