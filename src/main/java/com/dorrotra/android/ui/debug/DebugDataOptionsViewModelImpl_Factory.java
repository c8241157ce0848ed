/*
 * Builds DebugDataOptionsViewModelImpl instances from twelve Providers. These cover an Android
 * Context, the current account's QualifiedID, the global data store, a dispatcher source, and use
 * cases for sync, key packages, revocation lists, analytics, push tokens, server config and
 * protocol. The constructor and create() store the providers, and get() reads each one once, in
 * parameter order, then passes the results through newInstance to the view model constructor.
 * Nothing is cached, so every get() returns a new view model, and its dependencies are shared with
 * others only as far as each provider's scoping allows.
 */
package com.dorrotra.android.ui.debug;

import android.content.Context;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.analytics.GetCurrentAnalyticsTrackingIdentifierUseCase;
import com.dorrotra.kalium.logic.feature.e2ei.CheckCrlRevocationListUseCase;
import com.dorrotra.kalium.logic.feature.keypackage.MLSKeyPackageCountUseCase;
import com.dorrotra.kalium.logic.feature.notificationToken.SendFCMTokenUseCase;
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase;
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase;
import com.dorrotra.kalium.logic.sync.periodic.UpdateApiVersionsScheduler;
import com.dorrotra.kalium.logic.sync.slow.RestartSlowSyncProcessForRecoveryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDataOptionsViewModelImpl_Factory implements Factory<DebugDataOptionsViewModelImpl> {
  /**
   * Which Context this yields is decided by the binding that supplies the provider, not here.
   * Because the field holds a Provider, the factory itself keeps no Context reference.
   */
  private final Provider<Context> contextProvider;

  /**
   * The account is read when get() runs, so a view model receives whatever QualifiedID the
   * provider returns at the moment that view model is built.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<UpdateApiVersionsScheduler> updateApiVersionsProvider;

  private final Provider<MLSKeyPackageCountUseCase> mlsKeyPackageCountProvider;

  private final Provider<RestartSlowSyncProcessForRecoveryUseCase> restartSlowSyncProcessForRecoveryProvider;

  private final Provider<CheckCrlRevocationListUseCase> checkCrlRevocationListProvider;

  private final Provider<GetCurrentAnalyticsTrackingIdentifierUseCase> getCurrentAnalyticsTrackingIdentifierProvider;

  private final Provider<SendFCMTokenUseCase> sendFCMTokenProvider;

  /**
   * DispatcherProvider is itself the dependency here, so this field is a Provider of a
   * DispatcherProvider; get() unwraps one level before passing the value on.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SelfServerConfigUseCase> selfServerConfigUseCaseProvider;

  private final Provider<GetDefaultProtocolUseCase> getDefaultProtocolUseCaseProvider;

  /**
   * All twelve parameter types differ, so swapping two arguments fails to compile rather than
   * miswiring the view model. The order must still match create() and newInstance.
   */
  public DebugDataOptionsViewModelImpl_Factory(Provider<Context> contextProvider,
      Provider<QualifiedID> currentAccountProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<UpdateApiVersionsScheduler> updateApiVersionsProvider,
      Provider<MLSKeyPackageCountUseCase> mlsKeyPackageCountProvider,
      Provider<RestartSlowSyncProcessForRecoveryUseCase> restartSlowSyncProcessForRecoveryProvider,
      Provider<CheckCrlRevocationListUseCase> checkCrlRevocationListProvider,
      Provider<GetCurrentAnalyticsTrackingIdentifierUseCase> getCurrentAnalyticsTrackingIdentifierProvider,
      Provider<SendFCMTokenUseCase> sendFCMTokenProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SelfServerConfigUseCase> selfServerConfigUseCaseProvider,
      Provider<GetDefaultProtocolUseCase> getDefaultProtocolUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.currentAccountProvider = currentAccountProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.updateApiVersionsProvider = updateApiVersionsProvider;
    this.mlsKeyPackageCountProvider = mlsKeyPackageCountProvider;
    this.restartSlowSyncProcessForRecoveryProvider = restartSlowSyncProcessForRecoveryProvider;
    this.checkCrlRevocationListProvider = checkCrlRevocationListProvider;
    this.getCurrentAnalyticsTrackingIdentifierProvider = getCurrentAnalyticsTrackingIdentifierProvider;
    this.sendFCMTokenProvider = sendFCMTokenProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.selfServerConfigUseCaseProvider = selfServerConfigUseCaseProvider;
    this.getDefaultProtocolUseCaseProvider = getDefaultProtocolUseCaseProvider;
  }

  @Override
  public DebugDataOptionsViewModelImpl get() {
    // These twelve get() calls run left to right, so contextProvider is asked first and
    // getDefaultProtocolUseCaseProvider last. If any of them throws, the later providers are never
    // asked and no view model is made.
    return newInstance(contextProvider.get(), currentAccountProvider.get(), globalDataStoreProvider.get(), updateApiVersionsProvider.get(), mlsKeyPackageCountProvider.get(), restartSlowSyncProcessForRecoveryProvider.get(), checkCrlRevocationListProvider.get(), getCurrentAnalyticsTrackingIdentifierProvider.get(), sendFCMTokenProvider.get(), dispatcherProvider.get(), selfServerConfigUseCaseProvider.get(), getDefaultProtocolUseCaseProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and only wraps that call, so
   * neither path adds validation.
   */
  public static DebugDataOptionsViewModelImpl_Factory create(Provider<Context> contextProvider,
      Provider<QualifiedID> currentAccountProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<UpdateApiVersionsScheduler> updateApiVersionsProvider,
      Provider<MLSKeyPackageCountUseCase> mlsKeyPackageCountProvider,
      Provider<RestartSlowSyncProcessForRecoveryUseCase> restartSlowSyncProcessForRecoveryProvider,
      Provider<CheckCrlRevocationListUseCase> checkCrlRevocationListProvider,
      Provider<GetCurrentAnalyticsTrackingIdentifierUseCase> getCurrentAnalyticsTrackingIdentifierProvider,
      Provider<SendFCMTokenUseCase> sendFCMTokenProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SelfServerConfigUseCase> selfServerConfigUseCaseProvider,
      Provider<GetDefaultProtocolUseCase> getDefaultProtocolUseCaseProvider) {
    return new DebugDataOptionsViewModelImpl_Factory(contextProvider, currentAccountProvider, globalDataStoreProvider, updateApiVersionsProvider, mlsKeyPackageCountProvider, restartSlowSyncProcessForRecoveryProvider, checkCrlRevocationListProvider, getCurrentAnalyticsTrackingIdentifierProvider, sendFCMTokenProvider, dispatcherProvider, selfServerConfigUseCaseProvider, getDefaultProtocolUseCaseProvider);
  }

  /**
   * Builds the view model from values already in hand, without providers, so a caller can bypass
   * the graph. Each argument goes to the constructor in the position it arrives.
   */
  public static DebugDataOptionsViewModelImpl newInstance(Context context,
      QualifiedID currentAccount, GlobalDataStore globalDataStore,
      UpdateApiVersionsScheduler updateApiVersions,
      MLSKeyPackageCountUseCase mlsKeyPackageCount,
      RestartSlowSyncProcessForRecoveryUseCase restartSlowSyncProcessForRecovery,
      CheckCrlRevocationListUseCase checkCrlRevocationList,
      GetCurrentAnalyticsTrackingIdentifierUseCase getCurrentAnalyticsTrackingIdentifier,
      SendFCMTokenUseCase sendFCMToken, DispatcherProvider dispatcherProvider,
      SelfServerConfigUseCase selfServerConfigUseCase,
      GetDefaultProtocolUseCase getDefaultProtocolUseCase) {
    return new DebugDataOptionsViewModelImpl(context, currentAccount, globalDataStore, updateApiVersions, mlsKeyPackageCount, restartSlowSyncProcessForRecovery, checkCrlRevocationList, getCurrentAnalyticsTrackingIdentifier, sendFCMToken, dispatcherProvider, selfServerConfigUseCase, getDefaultProtocolUseCase);
  }
}
