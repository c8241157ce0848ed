package com.dorrotra.kalium.logic.feature.client

class ObserveClientDetailsUseCase internal constructor()
