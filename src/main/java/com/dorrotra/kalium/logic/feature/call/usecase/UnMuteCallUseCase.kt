package com.dorrotra.kalium.logic.feature.call.usecase

class UnMuteCallUseCase internal constructor()
