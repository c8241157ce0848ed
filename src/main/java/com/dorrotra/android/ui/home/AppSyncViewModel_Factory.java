package com.dorrotra.android.ui.home;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.client.MLSClientManager;
import com.dorrotra.kalium.logic.feature.conversation.keyingmaterials.KeyingMaterialsManager;
import com.dorrotra.kalium.logic.feature.e2ei.SyncCertificateRevocationListUseCase;
import com.dorrotra.kalium.logic.feature.e2ei.usecase.ObserveCertificateRevocationForSelfClientUseCase;
import com.dorrotra.kalium.logic.feature.featureConfig.FeatureFlagsSyncWorker;
import com.dorrotra.kalium.logic.feature.mlsmigration.MLSMigrationManager;
import com.dorrotra.kalium.logic.feature.server.UpdateApiVersionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AppSyncViewModel from eight providers covering revocation lists, feature flags, API
 * versions, MLS migration, keying material, the MLS client and dispatchers. It holds only the
 * providers.
 */
public final class AppSyncViewModel_Factory implements Factory<AppSyncViewModel> {
  private final Provider<SyncCertificateRevocationListUseCase> syncCertificateRevocationListUseCaseProvider;

  private final Provider<ObserveCertificateRevocationForSelfClientUseCase> observeCertificateRevocationForSelfClientProvider;

  private final Provider<FeatureFlagsSyncWorker> featureFlagsSyncWorkerProvider;

  private final Provider<UpdateApiVersionsUseCase> updateApiVersionsProvider;

  private final Provider<MLSMigrationManager> mLSMigrationManagerProvider;

  private final Provider<KeyingMaterialsManager> keyingMaterialsManagerProvider;

  private final Provider<MLSClientManager> mLSClientManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Only stores the providers. None of the eight dependencies is created until get() runs, so
   * constructing the factory stays cheap.
   */
  public AppSyncViewModel_Factory(
      Provider<SyncCertificateRevocationListUseCase> syncCertificateRevocationListUseCaseProvider,
      Provider<ObserveCertificateRevocationForSelfClientUseCase> observeCertificateRevocationForSelfClientProvider,
      Provider<FeatureFlagsSyncWorker> featureFlagsSyncWorkerProvider,
      Provider<UpdateApiVersionsUseCase> updateApiVersionsProvider,
      Provider<MLSMigrationManager> mLSMigrationManagerProvider,
      Provider<KeyingMaterialsManager> keyingMaterialsManagerProvider,
      Provider<MLSClientManager> mLSClientManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.syncCertificateRevocationListUseCaseProvider = syncCertificateRevocationListUseCaseProvider;
    this.observeCertificateRevocationForSelfClientProvider = observeCertificateRevocationForSelfClientProvider;
    this.featureFlagsSyncWorkerProvider = featureFlagsSyncWorkerProvider;
    this.updateApiVersionsProvider = updateApiVersionsProvider;
    this.mLSMigrationManagerProvider = mLSMigrationManagerProvider;
    this.keyingMaterialsManagerProvider = keyingMaterialsManagerProvider;
    this.mLSClientManagerProvider = mLSClientManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves all eight providers and returns a new AppSyncViewModel. Whether workers or
   * managers are shared across calls depends on each binding's scope, not on this factory.
   */
  @Override
  public AppSyncViewModel get() {
    // The eight arguments are positional. Their order must stay identical to the newInstance
    // parameter list. Two of these, the certificate-revocation use cases, have similar names, so a
    // swap would be easy to miss here.
    return newInstance(syncCertificateRevocationListUseCaseProvider.get(), observeCertificateRevocationForSelfClientProvider.get(), featureFlagsSyncWorkerProvider.get(), updateApiVersionsProvider.get(), mLSMigrationManagerProvider.get(), keyingMaterialsManagerProvider.get(), mLSClientManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point that wraps the same eight providers in a new factory. It does no caching.
   */
  public static AppSyncViewModel_Factory create(
      Provider<SyncCertificateRevocationListUseCase> syncCertificateRevocationListUseCaseProvider,
      Provider<ObserveCertificateRevocationForSelfClientUseCase> observeCertificateRevocationForSelfClientProvider,
      Provider<FeatureFlagsSyncWorker> featureFlagsSyncWorkerProvider,
      Provider<UpdateApiVersionsUseCase> updateApiVersionsProvider,
      Provider<MLSMigrationManager> mLSMigrationManagerProvider,
      Provider<KeyingMaterialsManager> keyingMaterialsManagerProvider,
      Provider<MLSClientManager> mLSClientManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AppSyncViewModel_Factory(syncCertificateRevocationListUseCaseProvider, observeCertificateRevocationForSelfClientProvider, featureFlagsSyncWorkerProvider, updateApiVersionsProvider, mLSMigrationManagerProvider, keyingMaterialsManagerProvider, mLSClientManagerProvider, dispatcherProvider);
  }

  /**
   * Direct constructor call, used when all eight dependencies are already at hand. The parameter
   * order is the single source the other methods must follow.
   */
  public static AppSyncViewModel newInstance(
      SyncCertificateRevocationListUseCase syncCertificateRevocationListUseCase,
      ObserveCertificateRevocationForSelfClientUseCase observeCertificateRevocationForSelfClientUseCase,
      FeatureFlagsSyncWorker featureFlagsSyncWorker, UpdateApiVersionsUseCase updateApiVersions,
      MLSMigrationManager mLSMigrationManager, KeyingMaterialsManager keyingMaterialsManager,
      MLSClientManager mLSClientManager, DispatcherProvider dispatcherProvider) {
    return new AppSyncViewModel(syncCertificateRevocationListUseCase, observeCertificateRevocationForSelfClientUseCase, featureFlagsSyncWorker, updateApiVersions, mLSMigrationManager, keyingMaterialsManager, mLSClientManager, dispatcherProvider);
  }
}
