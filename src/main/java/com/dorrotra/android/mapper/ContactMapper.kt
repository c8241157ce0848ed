/*
 * Builds the search-result model shown for a contact, from either another user or a bot service. A
 * user's display name falls back to the handle, so a user with no name and handle "bob" gets name
 * "bob" and label "@bob". When both are missing, the name and label are empty. A user's membership
 * comes from UserTypeMapper, and their connection state is copied over.
 */
package com.dorrotra.android.mapper

import com.dorrotra.android.model.NameBasedAvatar
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.android.ui.home.conversationslist.model.Contact
import com.dorrotra.android.ui.home.conversationslist.model.Membership
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.service.ServiceDetails
import com.dorrotra.kalium.logic.data.user.ConnectionState
import com.dorrotra.kalium.logic.data.user.OtherUser
import javax.inject.Inject

/**
 * A service is always labelled Service and treated as already connected. Its avatar is name-based
 * with accent 0 and no picture, and its handle is empty.
 */
class ContactMapper @Inject constructor(
    private val userTypeMapper: UserTypeMapper
) {

    /** [user] as a search result: their name (or handle), "@handle" as the label. */
    fun fromOtherUser(user: OtherUser): Contact = Contact(
        id = user.id,
        name = user.name ?: user.handle.orEmpty(),
        handle = user.handle.orEmpty(),
        label = user.handle?.let { "@$it" }.orEmpty(),
        avatarData = UserAvatarData(user.previewPicture, user.availabilityStatus, NameBasedAvatar(user.name, user.accentId)),
        membership = userTypeMapper.toMembership(user.userType),
        connectionState = user.connectionStatus
    )

    /** [service] as a search result: its name, its summary as the label; its id is (id, provider). */
    fun fromService(service: ServiceDetails): Contact = Contact(
        id = QualifiedID(service.id.id, service.id.provider),
        name = service.name,
        handle = "",
        label = service.summary,
        avatarData = UserAvatarData(nameBasedAvatarData = NameBasedAvatar(service.name, 0)),
        membership = Membership.Service,
        connectionState = ConnectionState.ACCEPTED
    )
}
