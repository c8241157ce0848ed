/*
 * A Hilt view model that receives eight collaborators through its constructor. These cover
 * certificate revocation list sync and observation, feature flag sync, API version updates, MLS
 * migration, keying materials, the MLS client and a dispatcher provider.
 */
package com.dorrotra.android.ui.home

import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.client.MLSClientManager
import com.dorrotra.kalium.logic.feature.conversation.keyingmaterials.KeyingMaterialsManager
import com.dorrotra.kalium.logic.feature.e2ei.SyncCertificateRevocationListUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.ObserveCertificateRevocationForSelfClientUseCase
import com.dorrotra.kalium.logic.feature.featureConfig.FeatureFlagsSyncWorker
import com.dorrotra.kalium.logic.feature.mlsmigration.MLSMigrationManager
import com.dorrotra.kalium.logic.feature.server.UpdateApiVersionsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Each dependency is held as a private property. The class declares no methods or state, so
 * callers interact with it only by obtaining it from Hilt.
 */
@HiltViewModel
class AppSyncViewModel @Inject constructor(
    private val syncCertificateRevocationListUseCase: SyncCertificateRevocationListUseCase,
    private val observeCertificateRevocationForSelfClientUseCase: ObserveCertificateRevocationForSelfClientUseCase,
    private val featureFlagsSyncWorker: FeatureFlagsSyncWorker,
    private val updateApiVersions: UpdateApiVersionsUseCase,
    private val mLSMigrationManager: MLSMigrationManager,
    private val keyingMaterialsManager: KeyingMaterialsManager,
    private val mLSClientManager: MLSClientManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel()
