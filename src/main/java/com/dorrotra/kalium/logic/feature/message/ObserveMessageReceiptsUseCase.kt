package com.dorrotra.kalium.logic.feature.message

class ObserveMessageReceiptsUseCase internal constructor()
