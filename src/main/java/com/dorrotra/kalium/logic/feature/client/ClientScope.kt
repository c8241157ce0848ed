package com.dorrotra.kalium.logic.feature.client

import com.dorrotra.kalium.logic.data.id.CurrentClientIdProviderImpl
import com.dorrotra.kalium.logic.feature.keypackage.MLSKeyPackageCountUseCase
import com.dorrotra.kalium.logic.sync.slow.RestartSlowSyncProcessForRecoveryUseCase

class ClientScope internal constructor(private val currentClientIdProvider: CurrentClientIdProviderImpl) {
    val clientFingerprint: ClientFingerprintUseCase get() = ClientFingerprintUseCase()
    val deleteClient: DeleteClientUseCase get() = DeleteClientUseCase()
    val fetchSelfClientsFromRemote: FetchSelfClientsFromRemoteUseCase get() = FetchSelfClientsFromRemoteUseCase()
    val fetchUsersClientsFromRemote: FetchUsersClientsFromRemoteUseCase get() = FetchUsersClientsFromRemoteUseCase()
    val finalizeMLSClientAfterE2EIEnrollment: FinalizeMLSClientAfterE2EIEnrollment get() = FinalizeMLSClientAfterE2EIEnrollment()
    val getOrRegisterClient: GetOrRegisterClientUseCase get() = GetOrRegisterClientUseCase()
    val mlsKeyPackageCount: MLSKeyPackageCountUseCase get() = MLSKeyPackageCountUseCase()
    val needsToRegisterClient: NeedsToRegisterClientUseCase get() = NeedsToRegisterClientUseCase()
    val observeClientDetails: ObserveClientDetailsUseCase get() = ObserveClientDetailsUseCase()
    val observeClientsByUserId: ObserveClientsByUserIdUseCase get() = ObserveClientsByUserIdUseCase()
    val observeCurrentClientId: ObserveCurrentClientIdUseCase get() = ObserveCurrentClientIdUseCase(currentClientIdProvider)
    val restartSlowSyncProcessForRecovery: RestartSlowSyncProcessForRecoveryUseCase get() = RestartSlowSyncProcessForRecoveryUseCase()
    val updateClientVerificationStatus: UpdateClientVerificationStatusUseCase get() = UpdateClientVerificationStatusUseCase()
}
