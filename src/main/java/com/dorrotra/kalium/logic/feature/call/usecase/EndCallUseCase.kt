package com.dorrotra.kalium.logic.feature.call.usecase

class EndCallUseCase internal constructor()
