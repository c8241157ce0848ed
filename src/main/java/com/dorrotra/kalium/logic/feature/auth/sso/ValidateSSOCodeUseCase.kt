package com.dorrotra.kalium.logic.feature.auth.sso

class ValidateSSOCodeUseCase internal constructor()
