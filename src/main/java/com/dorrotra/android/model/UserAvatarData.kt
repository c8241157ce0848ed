package com.dorrotra.android.model

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.UserAvailabilityStatus

/** What a user's avatar shows: their picture (its asset), their availability, else their initials. */
data class UserAvatarData(
    val asset: QualifiedID? = null,
    val availabilityStatus: UserAvailabilityStatus = UserAvailabilityStatus.NONE,
    val nameBasedAvatarData: NameBasedAvatar? = null
)

/** The initials of [name] on the colour of [accentId], for a user without a picture. */
data class NameBasedAvatar(val name: String?, val accentId: Int) {
    val initials: String
        get() = name.orEmpty().split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
}

/** What a tap, and a long press, on an item do; [enabled] false makes it inert. */
data class Clickable(
    val enabled: Boolean = true,
    val onClick: () -> Unit = {},
    val onLongClick: (() -> Unit)? = null
)

/** What an item of a list of people offers: a check box to pick it, or a tap to open it. */
enum class ItemActionType { CHECK, CLICK }
