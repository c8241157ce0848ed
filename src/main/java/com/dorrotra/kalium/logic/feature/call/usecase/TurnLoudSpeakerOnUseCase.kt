package com.dorrotra.kalium.logic.feature.call.usecase

class TurnLoudSpeakerOnUseCase internal constructor()
