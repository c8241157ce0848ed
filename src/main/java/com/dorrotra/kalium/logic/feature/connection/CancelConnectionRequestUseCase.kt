package com.dorrotra.kalium.logic.feature.connection

class CancelConnectionRequestUseCase internal constructor()
