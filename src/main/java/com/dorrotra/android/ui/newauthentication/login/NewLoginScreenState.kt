package com.dorrotra.android.ui.newauthentication.login

/**
 * What the new login's first step shows besides the typed text: whether the identifier was found
 * invalid.
 */
data class NewLoginScreenState(
    val userIdentifierError: Boolean = false
)
