package com.dorrotra.kalium.logic.feature.auth.sso

import java.util.UUID

/**
 * Whether a text is an SSO code: the UUID that names a team's identity-provider setup.
 */
class ValidateSSOCodeUseCase internal constructor() {
    operator fun invoke(ssoCode: String): Boolean =
        runCatching { UUID.fromString(ssoCode) }.getOrNull()?.toString() == ssoCode.lowercase()
}
