package com.dorrotra.kalium.logic.feature.call.usecase

class ObserveInCallReactionsUseCase internal constructor()
