package com.dorrotra.kalium.logic.feature.call.usecase

class ObserveEstablishedCallWithSortedParticipantsUseCase internal constructor()
