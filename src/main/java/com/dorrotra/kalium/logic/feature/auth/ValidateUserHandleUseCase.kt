package com.dorrotra.kalium.logic.feature.auth

class ValidateUserHandleUseCase internal constructor()
