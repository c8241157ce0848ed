package com.dorrotra.kalium.logic.feature.auth

/**
 * Whether a password (or an app lock code) is strong enough: at least eight characters, with a
 * lowercase and an uppercase letter, a digit and a character that is none of these.
 */
class ValidatePasswordUseCase internal constructor() {
    operator fun invoke(password: String): ValidatePasswordResult {
        val missing = buildSet {
            if (password.length < MIN_LENGTH) add(PasswordRule.LENGTH)
            if (password.none { it.isLowerCase() }) add(PasswordRule.LOWERCASE)
            if (password.none { it.isUpperCase() }) add(PasswordRule.UPPERCASE)
            if (password.none { it.isDigit() }) add(PasswordRule.DIGIT)
            if (password.all { it.isLetterOrDigit() }) add(PasswordRule.SPECIAL_CHARACTER)
        }
        return if (missing.isEmpty()) ValidatePasswordResult.Valid else ValidatePasswordResult.Invalid(missing)
    }

    private companion object {
        const val MIN_LENGTH = 8
    }
}

enum class PasswordRule { LENGTH, LOWERCASE, UPPERCASE, DIGIT, SPECIAL_CHARACTER }

sealed interface ValidatePasswordResult {
    val isValid: Boolean get() = this is Valid

    data object Valid : ValidatePasswordResult
    data class Invalid(val missing: Set<PasswordRule>) : ValidatePasswordResult
}
