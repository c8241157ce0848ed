/*
 * Fetches the self user's clients from the client API and stores them in one database transaction.
 * It reports the fetched list together with this device's client id. toEither reduces that report
 * to an Either for callers that chain steps.
 */
package com.dorrotra.kalium.logic.feature.client

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.client.Client
import com.dorrotra.kalium.logic.data.client.toDao
import com.dorrotra.kalium.logic.data.client.toModel
import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.message.storage
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.client.ClientApi
import com.dorrotra.kalium.persistence.UserDatabase

sealed interface SelfClientsResult {
    data class Success(val clients: List<Client>, val currentClientId: ClientId?) : SelfClientsResult
    data class Failure(val genericFailure: CoreFailure) : SelfClientsResult
}

/** Whether the clients were fetched and stored, as the sync's steps chain it. */
internal fun SelfClientsResult.toEither(): Either<CoreFailure, Unit> = when (this) {
    is SelfClientsResult.Success -> Either.Right(Unit)
    is SelfClientsResult.Failure -> Either.Left(genericFailure)
}

/**
 * The account's clients as the backend lists them, stored as the self user's clients (those it no
 * longer lists are removed). A client registered after this device's client that was not known
 * before is recorded as new, for the new-clients dialog.
 */
class FetchSelfClientsFromRemoteUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val clientApi: ClientApi,
    private val userDatabase: UserDatabase,
    private val currentClientIdProvider: CurrentClientIdProvider
) {
    suspend operator fun invoke(): SelfClientsResult {
        // A missing current client id is not an error. It becomes null, which turns off new-client
        // detection below and is reported as it is.
        val currentClientId = currentClientIdProvider().fold({ null }, { it })
        // An API failure skips the storing step entirely and becomes SelfClientsResult.Failure, so
        // nothing local changes.
        return wrapApiRequest { clientApi.fetchSelfClients() }.flatMap { dtos ->
            val clients = dtos.map { it.toModel() }
            storage { store(clients, currentClientId) }
        }.fold({ SelfClientsResult.Failure(it) }, { SelfClientsResult.Success(it, currentClientId) })
    }

    private fun store(clients: List<Client>, currentClientId: ClientId?): List<Client> = userDatabase.transactionWithResult {
        val self = selfUserId.toDao()
        userDatabase.usersQueries.insertOrIgnoreUserId(self) // a client belongs to a user row
        // The clients stored before this fetch are read first, keyed by id, so that "new" means
        // unknown to the previous state.
        val known = userDatabase.clientsQueries.selectAllClientsByUserId(self).executeAsList().associateBy { it.id }
        // The cutoff is this device's own stored registration date. With no current client, or no
        // stored row for it yet, registeredAt is null and no client is marked new.
        val registeredAt = currentClientId?.let { known[it.value]?.registration_date }
        clients.forEach { client ->
            val isNew = registeredAt != null && client.id.value !in known && client.registrationTime?.let { it > registeredAt } == true
            if (isNew) {
                userDatabase.newClientQueries.insertNewClient(
                    client.id.value, client.deviceType?.toDao(), client.registrationTime, client.model, self, client.type?.toDao(), true,
                    client.label, null, null, false
                )
            }
            // Every fetched client is written on each fetch, whether it was known before or not.
            userDatabase.clientsQueries.insertClient(
                self, client.id.value, client.deviceType?.toDao(), client.type?.toDao(), true, client.registrationTime, client.label,
                client.model, null, null, false
            )
        }
        // Runs after the inserts and removes each stored client of the self user whose id is not
        // among the fetched ones.
        userDatabase.clientsQueries.deleteClientsOfUserExcept(self, clients.map { it.id.value })
        clients
    }
}
