package com.dorrotra.kalium.logic.feature.client

class ClearNewClientsForUserUseCase internal constructor()
