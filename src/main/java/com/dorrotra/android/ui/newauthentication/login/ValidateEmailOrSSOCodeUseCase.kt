/*
 * Sorts the first login step's input into an email, an SSO code or neither. The email check runs
 * first, so text that both validators accept counts as an email.
 */
package com.dorrotra.android.ui.newauthentication.login

import com.dorrotra.kalium.logic.feature.auth.ValidateEmailUseCase
import com.dorrotra.kalium.logic.feature.auth.sso.ValidateSSOCodeUseCase
import javax.inject.Inject

class ValidateEmailOrSSOCodeUseCase @Inject constructor(
    private val validateEmail: ValidateEmailUseCase,
    private val validateSSOCode: ValidateSSOCodeUseCase
) {
    /** What the user typed on the first step of the new login, surrounding blanks ignored. */
    operator fun invoke(input: String): Result {
        // Trimming here keeps the result from depending on the caller; NewLoginViewModel trims as
        // well, and a second trim changes nothing.
        val text = input.trim()
        return when {
            validateEmail(text) -> Result.ValidEmail
            validateSSOCode(text) -> Result.ValidSSOCode
            else -> Result.InvalidInput
        }
    }

    sealed interface Result {
        data object ValidEmail : Result
        data object ValidSSOCode : Result
        data object InvalidInput : Result
    }
}
