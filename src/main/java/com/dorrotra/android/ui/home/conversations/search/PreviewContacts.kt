/*
 * Builds fake contacts for previews. previewContactsList(2, startIndex = 5) gives ids "contact-5"
 * and "contact-6" in the domain example.org, all with accepted connections. previewServiceList
 * reuses those contacts, numbered from 0, and turns each into a service with no label.
 */
package com.dorrotra.android.ui.home.conversations.search

import com.dorrotra.android.model.NameBasedAvatar
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.android.ui.home.conversationslist.model.Contact
import com.dorrotra.android.ui.home.conversationslist.model.Membership
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.ConnectionState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** [howMany] contacts numbered from [startIndex], for previews; [withTag] marks them as guests. */
fun previewContactsList(howMany: Int, startIndex: Int = 0, withTag: Boolean = false): ImmutableList<Contact> =
    List(howMany) { index ->
        val number = startIndex + index
        // name, handle and label all share one number, which makes each preview row easy to tell
        // apart.
        Contact(
            id = QualifiedID("contact-$number", "example.org"),
            name = "Contact $number",
            handle = "contact$number",
            label = "@contact$number",
            avatarData = UserAvatarData(nameBasedAvatarData = NameBasedAvatar("Contact $number", number)),
            membership = if (withTag) Membership.Guest else Membership.None,
            connectionState = ConnectionState.ACCEPTED
        )
    }.toImmutableList()

/** [howMany] services, for previews. */
fun previewServiceList(howMany: Int): List<Contact> =
    previewContactsList(howMany).map { it.copy(name = "Service ${it.handle.removePrefix("contact")}", label = "", membership = Membership.Service) }
