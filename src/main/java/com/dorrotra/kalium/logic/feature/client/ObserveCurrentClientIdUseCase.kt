package com.dorrotra.kalium.logic.feature.client

class ObserveCurrentClientIdUseCase internal constructor()
