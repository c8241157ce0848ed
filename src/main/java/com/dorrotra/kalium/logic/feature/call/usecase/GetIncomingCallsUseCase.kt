package com.dorrotra.kalium.logic.feature.call.usecase

class GetIncomingCallsUseCase internal constructor()
