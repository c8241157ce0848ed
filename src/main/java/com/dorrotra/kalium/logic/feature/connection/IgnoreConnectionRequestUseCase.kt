package com.dorrotra.kalium.logic.feature.connection

class IgnoreConnectionRequestUseCase internal constructor()
