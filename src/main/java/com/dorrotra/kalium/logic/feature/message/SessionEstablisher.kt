package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.ProteusFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.getOrElse
import com.dorrotra.kalium.cryptography.CryptoClientId
import com.dorrotra.kalium.cryptography.CryptoQualifiedID
import com.dorrotra.kalium.cryptography.CryptoSessionId
import com.dorrotra.kalium.cryptography.exceptions.ProteusException
import com.dorrotra.kalium.logic.data.client.ProteusClientProvider
import com.dorrotra.kalium.logic.data.message.storage
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.prekey.PreKeyApi
import com.dorrotra.kalium.persistence.ClientsQueries
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import java.util.Base64

/**
 * Readies the clients a message left out (by domain, then user, of client ids) as its recipients:
 * opens a Proteus session with each from a prekey the backend hands out, and keeps the client as
 * one of its user's, so the next send encrypts for it.
 */
internal class SessionEstablisher(
    private val preKeyApi: PreKeyApi,
    private val proteusClientProvider: ProteusClientProvider,
    private val clientsQueries: ClientsQueries
) {
    suspend fun prepareRecipients(missing: Map<String, Map<String, List<String>>>): Either<CoreFailure, Unit> {
        val preKeys = wrapApiRequest { preKeyApi.getUsersQualifiedPreKeys(missing) }.getOrElse { return Either.Left(it) }
        val proteusClient = proteusClientProvider.getOrError().getOrElse { return Either.Left(it) }
        preKeys.forEach { (domain, users) ->
            users.forEach { (user, clients) ->
                clients.forEach { (client, preKey) ->
                    if (preKey == null) return@forEach
                    try {
                        proteusClient.createSession(Base64.getDecoder().decode(preKey.key), CryptoSessionId(CryptoQualifiedID(user, domain), CryptoClientId(client)))
                    } catch (e: ProteusException) {
                        return Either.Left(ProteusFailure(e))
                    }
                    storage {
                        clientsQueries.insertClient(QualifiedIDEntity(user, domain), client, null, null, true, null, null, null, null, null, false)
                    }.getOrElse { return Either.Left(it) }
                }
            }
        }
        return Either.Right(Unit)
    }
}
