package com.dorrotra.kalium.logic.feature.connection

class BlockUserUseCase internal constructor()
