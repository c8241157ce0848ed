package com.dorrotra.kalium.logic.data.user

import com.dorrotra.kalium.logic.data.conversation.toDao
import com.dorrotra.kalium.network.api.authenticated.user.UserDTO
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity

internal val UserDTO.qualifiedId: QualifiedIDEntity get() = QualifiedIDEntity(id, domain)

/**
 * Stores a user as the backend describes them, with their picture; a new user gets [connection],
 * a known one keeps the connection state stored.
 */
internal fun UserDatabase.storeUser(user: UserDTO, connection: ConnectionEntity.State = ConnectionEntity.State.NOT_CONNECTED) {
    val picture = user.picture?.toDao()
    usersQueries.insertUser(
        user.qualifiedId, user.name, user.handle, user.email, null, user.accentId, user.team, connection, picture, picture, UserTypeEntity.STANDARD,
        null, false, false, null, setOf(SupportedProtocolEntity.PROTEUS), null
    )
}
