package com.dorrotra.kalium.logic.feature.auth

/**
 * Whether a new password is strong enough: at least eight characters with a lowercase and an
 * uppercase letter, a digit and a character that is none of these.
 */
class ValidatePasswordUseCase internal constructor() {
    operator fun invoke(password: String): ValidatePasswordResult {
        val missing = buildList {
            if (password.length < MIN_LENGTH) add(ValidatePasswordResult.Rule.LENGTH)
            if (password.none { it.isLowerCase() }) add(ValidatePasswordResult.Rule.LOWERCASE)
            if (password.none { it.isUpperCase() }) add(ValidatePasswordResult.Rule.UPPERCASE)
            if (password.none { it.isDigit() }) add(ValidatePasswordResult.Rule.DIGIT)
            if (password.all { it.isLetterOrDigit() }) add(ValidatePasswordResult.Rule.SPECIAL_CHARACTER)
        }
        return if (missing.isEmpty()) ValidatePasswordResult.Valid else ValidatePasswordResult.Invalid(missing)
    }

    private companion object {
        const val MIN_LENGTH = 8
    }
}

sealed interface ValidatePasswordResult {
    data object Valid : ValidatePasswordResult
    data class Invalid(val missingRules: List<Rule>) : ValidatePasswordResult

    enum class Rule { LENGTH, LOWERCASE, UPPERCASE, DIGIT, SPECIAL_CHARACTER }
}
