package com.dorrotra.kalium.logic.feature.client

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.persistence.UserDatabase

/** The user has seen the new clients of the account [userId]: they are new no more. */
class ClearNewClientsForUserUseCase internal constructor(private val userDatabase: (QualifiedID) -> UserDatabase) {
    operator fun invoke(userId: QualifiedID) = userDatabase(userId).newClientQueries.clearNewClients()
}
