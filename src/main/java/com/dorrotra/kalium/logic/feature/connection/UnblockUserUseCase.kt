package com.dorrotra.kalium.logic.feature.connection

class UnblockUserUseCase internal constructor()
