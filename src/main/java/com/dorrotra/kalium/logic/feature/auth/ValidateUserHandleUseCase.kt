/*
 * Checks a candidate handle against an allowed character set and a length range, and reports the
 * first rule that fails as one of the ValidateUserHandleResult cases.
 */
package com.dorrotra.kalium.logic.feature.auth

/** Whether a text can be a handle: 2 to 256 characters of lowercase letters, digits, "_", "." and "-". */
class ValidateUserHandleUseCase internal constructor() {
    operator fun invoke(handle: String): ValidateUserHandleResult = when {
        // Characters are checked before length, so "A" is reported as InvalidCharacters rather
        // than TooShort. An empty handle passes this test and is reported as TooShort.
        handle.any { it !in 'a'..'z' && it !in '0'..'9' && it !in "_.-" } -> ValidateUserHandleResult.Invalid.InvalidCharacters
        handle.length < MIN_LENGTH -> ValidateUserHandleResult.Invalid.TooShort
        handle.length > MAX_LENGTH -> ValidateUserHandleResult.Invalid.TooLong
        else -> ValidateUserHandleResult.Valid
    }

    private companion object {
        const val MIN_LENGTH = 2
        const val MAX_LENGTH = 256
    }
}

sealed interface ValidateUserHandleResult {
    data object Valid : ValidateUserHandleResult
    sealed interface Invalid : ValidateUserHandleResult {
        data object InvalidCharacters : Invalid
        data object TooShort : Invalid
        data object TooLong : Invalid
    }
}
