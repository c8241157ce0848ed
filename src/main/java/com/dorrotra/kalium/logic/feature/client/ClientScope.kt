/*
 * Gathers the client use cases behind one scope that holds the self user id, the client API, the
 * user database, the current client id provider, the Proteus client provider and the sync manager.
 * Each property is a custom getter, so every read builds a new use case instance and nothing is
 * cached. The dependencies the scope passes in are shared by all the instances it creates. Several
 * getters pass no arguments and share none of them.
 */
package com.dorrotra.kalium.logic.feature.client

import com.dorrotra.kalium.logic.data.client.ProteusClientProvider
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProviderImpl
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.keypackage.MLSKeyPackageCountUseCase
import com.dorrotra.kalium.logic.sync.SyncManager
import com.dorrotra.kalium.network.api.authenticated.client.ClientApi
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.logic.sync.slow.RestartSlowSyncProcessForRecoveryUseCase

class ClientScope internal constructor(
    private val selfUserId: QualifiedID,
    private val clientApi: ClientApi,
    private val userDatabase: UserDatabase,
    private val currentClientIdProvider: CurrentClientIdProviderImpl,
    private val proteusClientProvider: ProteusClientProvider,
    private val syncManager: SyncManager
) {
    val clientFingerprint: ClientFingerprintUseCase get() = ClientFingerprintUseCase()
    val deleteClient: DeleteClientUseCase get() = DeleteClientUseCase(selfUserId, clientApi, userDatabase)
    /**
     * FetchSelfClients and GetOrRegister get the same currentClientIdProvider, so the id that
     * registration persists is the one the fetch reads as this device's client.
     */
    val fetchSelfClientsFromRemote: FetchSelfClientsFromRemoteUseCase get() = FetchSelfClientsFromRemoteUseCase(selfUserId, clientApi, userDatabase, currentClientIdProvider)
    val fetchUsersClientsFromRemote: FetchUsersClientsFromRemoteUseCase get() = FetchUsersClientsFromRemoteUseCase()
    val finalizeMLSClientAfterE2EIEnrollment: FinalizeMLSClientAfterE2EIEnrollment get() = FinalizeMLSClientAfterE2EIEnrollment()
    val getOrRegisterClient: GetOrRegisterClientUseCase get() = GetOrRegisterClientUseCase(selfUserId, clientApi, userDatabase, currentClientIdProvider, proteusClientProvider)
    val mlsKeyPackageCount: MLSKeyPackageCountUseCase get() = MLSKeyPackageCountUseCase()
    val needsToRegisterClient: NeedsToRegisterClientUseCase get() = NeedsToRegisterClientUseCase(currentClientIdProvider)
    /**
     * Both observers get only the clients queries from the database, not the whole database.
     */
    val observeClientDetails: ObserveClientDetailsUseCase get() = ObserveClientDetailsUseCase(userDatabase.clientsQueries)
    val observeClientsByUserId: ObserveClientsByUserIdUseCase get() = ObserveClientsByUserIdUseCase(userDatabase.clientsQueries)
    val observeCurrentClientId: ObserveCurrentClientIdUseCase get() = ObserveCurrentClientIdUseCase(currentClientIdProvider)
    val restartSlowSyncProcessForRecovery: RestartSlowSyncProcessForRecoveryUseCase get() = RestartSlowSyncProcessForRecoveryUseCase(syncManager)
    val updateClientVerificationStatus: UpdateClientVerificationStatusUseCase get() = UpdateClientVerificationStatusUseCase()
}
