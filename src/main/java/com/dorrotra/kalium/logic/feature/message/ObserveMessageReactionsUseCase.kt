package com.dorrotra.kalium.logic.feature.message

class ObserveMessageReactionsUseCase internal constructor()
