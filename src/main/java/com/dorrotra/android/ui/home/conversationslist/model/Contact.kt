package com.dorrotra.android.ui.home.conversationslist.model

import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.ConnectionState

/** A user as a search result shows them. */
data class Contact(
    val id: QualifiedID,
    val name: String,
    val handle: String,
    val label: String,
    val avatarData: UserAvatarData,
    val membership: Membership,
    val connectionState: ConnectionState
)
