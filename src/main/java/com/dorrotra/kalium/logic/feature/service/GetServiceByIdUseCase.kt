package com.dorrotra.kalium.logic.feature.service

class GetServiceByIdUseCase internal constructor()
