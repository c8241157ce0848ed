package com.dorrotra.kalium.logic.feature.call.usecase

class StartCallUseCase internal constructor()
