package com.dorrotra.kalium.logic.feature.client

class ObserveNewClientsUseCase internal constructor()
