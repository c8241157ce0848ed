/*
 * Supplies ViewModels with device-client use cases for the current account.
 * provideClientScopeProvider maps the injected QualifiedID to the session's client scope via
 * CoreLogic, and each other provider pulls one member from that scope. Those members cover
 * fingerprints, deletion, remote fetches, registration, observation, verification status, MLS
 * key-package counts and slow-sync recovery. None of the providers carries a scope annotation, so
 * each injection re-runs the chain from the session lookup onward.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.client.ClientFingerprintUseCase
import com.dorrotra.kalium.logic.feature.client.ClientScope
import com.dorrotra.kalium.logic.feature.client.DeleteClientUseCase
import com.dorrotra.kalium.logic.feature.client.FetchSelfClientsFromRemoteUseCase
import com.dorrotra.kalium.logic.feature.client.FetchUsersClientsFromRemoteUseCase
import com.dorrotra.kalium.logic.feature.client.GetOrRegisterClientUseCase
import com.dorrotra.kalium.logic.feature.client.NeedsToRegisterClientUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveClientDetailsUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveClientsByUserIdUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase
import com.dorrotra.kalium.logic.feature.client.UpdateClientVerificationStatusUseCase
import com.dorrotra.kalium.logic.feature.keypackage.MLSKeyPackageCountUseCase
import com.dorrotra.kalium.logic.sync.slow.RestartSlowSyncProcessForRecoveryUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class ClientModule {

    @Provides
    fun provideClientFingerPrintUseCase(clientScope: ClientScope): ClientFingerprintUseCase =
        clientScope.clientFingerprint

    /**
     * Two unqualified QualifiedID bindings in the graph would be a duplicate-binding error, so
     * this provider relies on exactly one being present.
     */
    @Provides
    fun provideClientScopeProvider(coreLogic: CoreLogic, qualifiedID: QualifiedID): ClientScope =
        coreLogic.getSessionScope(qualifiedID).client

    @Provides
    fun provideDeleteClientUseCase(clientScope: ClientScope): DeleteClientUseCase =
        clientScope.deleteClient

    @Provides
    fun provideFetchSelfClientsFromRemoteUseCase(clientScope: ClientScope): FetchSelfClientsFromRemoteUseCase =
        clientScope.fetchSelfClientsFromRemote

    @Provides
    fun provideFetchUsersClientsFromRemoteUseCase(clientScope: ClientScope): FetchUsersClientsFromRemoteUseCase =
        clientScope.fetchUsersClientsFromRemote

    /**
     * The bound type is ObserveClientDetailsUseCase; the Get in the method name plays no part in
     * lookup.
     */
    @Provides
    fun provideGetClientDetailsUseCase(clientScope: ClientScope): ObserveClientDetailsUseCase =
        clientScope.observeClientDetails

    @Provides
    fun provideGetOrRegisterClientUseCase(clientScope: ClientScope): GetOrRegisterClientUseCase =
        clientScope.getOrRegisterClient

    /**
     * Binds ObserveClientsByUserIdUseCase. Nothing in this provider limits it to other users,
     * whatever the method name suggests.
     */
    @Provides
    fun provideGetOtherUsersClients(clientScope: ClientScope): ObserveClientsByUserIdUseCase =
        clientScope.observeClientsByUserId

    /**
     * MLSKeyPackageCountUseCase lives in a key-package package but is exposed through the client
     * scope, so it depends on ClientScope like the rest.
     */
    @Provides
    fun provideMlsKeyPackageCountUseCase(clientScope: ClientScope): MLSKeyPackageCountUseCase =
        clientScope.mlsKeyPackageCount

    @Provides
    fun provideNeedsToRegisterClientUseCase(clientScope: ClientScope): NeedsToRegisterClientUseCase =
        clientScope.needsToRegisterClient

    @Provides
    fun provideObserveCurrentClientUseCase(clientScope: ClientScope): ObserveCurrentClientIdUseCase =
        clientScope.observeCurrentClientId

    /**
     * The slow-sync recovery use case is also taken from the client scope, not from a separate
     * sync module.
     */
    @Provides
    fun provideRestartSlowSyncProcessForRecoveryUseCase(
        clientScope: ClientScope
    ): RestartSlowSyncProcessForRecoveryUseCase =
        clientScope.restartSlowSyncProcessForRecovery

    @Provides
    fun provideUpdateClientVerificationStatusUseCase(clientScope: ClientScope): UpdateClientVerificationStatusUseCase =
        clientScope.updateClientVerificationStatus
}
