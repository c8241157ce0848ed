package com.dorrotra.kalium.logic.feature.auth

/**
 * Whether a text is an email address: a local part, "@", and a domain of dot-separated labels
 * ending in a top-level domain of two letters or more.
 */
class ValidateEmailUseCase internal constructor() {
    operator fun invoke(email: String): Boolean = EMAIL_REGEX.matches(email)

    private companion object {
        val EMAIL_REGEX = Regex(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})*\\.[a-zA-Z]{2,}"
        )
    }
}
