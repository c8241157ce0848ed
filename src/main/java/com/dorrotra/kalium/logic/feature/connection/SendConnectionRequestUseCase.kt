package com.dorrotra.kalium.logic.feature.connection

class SendConnectionRequestUseCase internal constructor()
