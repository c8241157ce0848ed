package com.dorrotra.android.ui.authentication.login

import kotlinx.serialization.Serializable

/**
 * Whether a login screen starts with the user identifier (email or handle) already filled in.
 */
sealed interface PreFilledUserIdentifierType {
    data object None : PreFilledUserIdentifierType

    @Serializable
    data class PreFilled(val userIdentifier: String) : PreFilledUserIdentifierType
}
