package com.dorrotra.kalium.logic.data.id

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.persistence.dao.MetadataDAO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.serializer

/** The client id the account's registration stored in its database; missing until the client is registered. */
internal class CurrentClientIdProviderImpl(private val metadataDAO: MetadataDAO) : CurrentClientIdProvider {
    override suspend fun invoke(): Either<CoreFailure, ClientId> =
        metadataDAO.getSerializable(KEY, String.serializer())?.let { Either.Right(PlainId(it)) }
            ?: Either.Left(CoreFailure.MissingClientRegistration)

    fun observe(): Flow<ClientId?> = metadataDAO.observeSerializable(KEY, String.serializer()).map { it?.let(::PlainId) }

    /** Stores the id the backend gave this device's client when it was registered. */
    suspend fun persistClientId(clientId: ClientId) = metadataDAO.putSerializable(KEY, clientId.value, String.serializer())

    private companion object {
        const val KEY = "current_client_id"
    }
}
