package com.dorrotra.kalium.logic.feature.auth.verification

class RequestSecondFactorVerificationCodeUseCase internal constructor()
