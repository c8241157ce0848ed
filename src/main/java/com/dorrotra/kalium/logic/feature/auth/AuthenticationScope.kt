package com.dorrotra.kalium.logic.feature.auth

import com.dorrotra.kalium.logic.feature.auth.verification.RequestSecondFactorVerificationCodeUseCase

class AuthenticationScope internal constructor() {
    val requestSecondFactorVerificationCode: RequestSecondFactorVerificationCodeUseCase get() = RequestSecondFactorVerificationCodeUseCase()
}
