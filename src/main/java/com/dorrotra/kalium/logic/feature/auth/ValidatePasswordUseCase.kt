package com.dorrotra.kalium.logic.feature.auth

class ValidatePasswordUseCase internal constructor()
