package com.dorrotra.kalium.logic.feature.call.usecase

class ObserveOutgoingCallUseCase internal constructor()
