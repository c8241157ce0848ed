package com.dorrotra.kalium.logic.feature.call.usecase

class RejectCallUseCase internal constructor()
