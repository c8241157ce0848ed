package com.dorrotra.android.ui.home.conversations.details.editguestaccess

import kotlinx.serialization.Serializable

/** Who may join the group as the details showed it, and whether the self user may change guest access. */
@Serializable
data class EditGuestAccessParams(
    val isGuestAccessAllowed: Boolean,
    val isServicesAllowed: Boolean,
    val isUpdatingGuestAccessAllowed: Boolean
)
