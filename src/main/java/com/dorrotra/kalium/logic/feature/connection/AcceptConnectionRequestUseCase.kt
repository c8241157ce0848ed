package com.dorrotra.kalium.logic.feature.connection

class AcceptConnectionRequestUseCase internal constructor()
