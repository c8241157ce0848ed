package com.dorrotra.kalium.logic.feature.client

class NeedsToRegisterClientUseCase internal constructor()
