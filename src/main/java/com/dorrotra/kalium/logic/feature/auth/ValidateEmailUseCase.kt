package com.dorrotra.kalium.logic.feature.auth

class ValidateEmailUseCase internal constructor()
