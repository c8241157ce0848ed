package com.dorrotra.kalium.logic.feature.user

class IsPasswordRequiredUseCase internal constructor()
