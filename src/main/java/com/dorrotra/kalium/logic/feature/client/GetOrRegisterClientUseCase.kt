package com.dorrotra.kalium.logic.feature.client

class GetOrRegisterClientUseCase internal constructor()
