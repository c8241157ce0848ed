package com.dorrotra.android.ui.newauthentication.login

import com.dorrotra.kalium.logic.feature.auth.ValidateEmailUseCase
import com.dorrotra.kalium.logic.feature.auth.sso.ValidateSSOCodeUseCase
import javax.inject.Inject

class ValidateEmailOrSSOCodeUseCase @Inject constructor(
    private val validateEmail: ValidateEmailUseCase,
    private val validateSSOCode: ValidateSSOCodeUseCase
)
