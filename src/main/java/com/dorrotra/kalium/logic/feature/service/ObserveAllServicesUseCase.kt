package com.dorrotra.kalium.logic.feature.service

class ObserveAllServicesUseCase internal constructor()
