package com.dorrotra.kalium.logic.feature.conversation.guestroomlink

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.dorrotra.kalium.logic.data.conversation.GuestRoomLink
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationsQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A group's guest link as the account's database keeps it, again on each change; null while it has none. */
class ObserveGuestRoomLinkUseCase internal constructor(private val conversationsQueries: ConversationsQueries) {
    operator fun invoke(conversationId: QualifiedID): Flow<GuestRoomLink?> =
        conversationsQueries.getGuestRoomLinkByConversationId(conversationId.toDao()).asFlow().mapToOneOrNull(Dispatchers.IO).map { row ->
            row?.guest_room_link?.let { GuestRoomLink(it, row.is_guest_password_protected) }
        }
}
