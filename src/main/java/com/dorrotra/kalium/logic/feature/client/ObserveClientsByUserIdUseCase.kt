package com.dorrotra.kalium.logic.feature.client

class ObserveClientsByUserIdUseCase internal constructor()
