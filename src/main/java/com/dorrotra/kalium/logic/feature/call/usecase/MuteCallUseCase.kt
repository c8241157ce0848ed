package com.dorrotra.kalium.logic.feature.call.usecase

class MuteCallUseCase internal constructor()
