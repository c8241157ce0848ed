package com.dorrotra.kalium.logic.feature.call.usecase

class ObserveEstablishedCallsUseCase internal constructor()
