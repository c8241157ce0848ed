/*
 * Builds WireActivityViewModel instances for Dagger from nineteen stored providers. The
 * constructor or create only stores the providers. Each get() resolves CoreLogic,
 * DispatcherProvider and the three nested Factory types immediately and wraps the other fourteen
 * providers in DoubleCheck.lazy. It then passes all nineteen values in order to newInstance, which
 * calls the view model constructor. The factory keeps no view model and no resolved object, so
 * every get() yields a new view model with its own Lazy wrappers.
 */
package com.dorrotra.android.ui;

import androidx.work.WorkManager;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.di.ObserveIfE2EIRequiredDuringLoginUseCaseProvider;
import com.dorrotra.android.di.ObserveScreenshotCensoringConfigUseCaseProvider;
import com.dorrotra.android.di.ObserveSyncStateUseCaseProvider;
import com.dorrotra.android.feature.AccountSwitchUseCase;
import com.dorrotra.android.migration.MigrationManager;
import com.dorrotra.android.services.ServicesManager;
import com.dorrotra.android.util.CurrentScreenManager;
import com.dorrotra.android.util.deeplink.DeepLinkProcessor;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.appVersioning.ObserveIfAppUpdateRequiredUseCase;
import com.dorrotra.kalium.logic.feature.client.ClearNewClientsForUserUseCase;
import com.dorrotra.kalium.logic.feature.client.ObserveNewClientsUseCase;
import com.dorrotra.kalium.logic.feature.server.GetServerConfigUseCase;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase;
import com.dorrotra.kalium.logic.feature.session.DoesValidSessionExistUseCase;
import com.dorrotra.kalium.logic.feature.session.ObserveSessionsUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the object graph obtains a WireActivityViewModel only through
 * get(), never by constructing it directly.
 */
public final class WireActivityViewModel_Factory implements Factory<WireActivityViewModel> {
  /**
   * Every field holds a provider that has not been called; nothing is resolved until get() runs,
   * so building the factory constructs no dependency.
   */
  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Resolved eagerly in get(), together with CoreLogic, so both exist before the view model
   * constructor starts.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * This and most of the following providers reach the view model as Lazy wrappers, so the objects
   * behind them are built only when first read.
   */
  private final Provider<CurrentSessionFlowUseCase> currentSessionFlowProvider;

  private final Provider<DoesValidSessionExistUseCase> doesValidSessionExistProvider;

  private final Provider<GetServerConfigUseCase> getServerConfigUseCaseProvider;

  private final Provider<DeepLinkProcessor> deepLinkProcessorProvider;

  private final Provider<ObserveSessionsUseCase> observeSessionsProvider;

  private final Provider<AccountSwitchUseCase> accountSwitchProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  private final Provider<ServicesManager> servicesManagerProvider;

  /**
   * Resolved with get() rather than wrapped, so the view model receives a ready Factory object
   * instead of a Lazy.
   */
  private final Provider<ObserveSyncStateUseCaseProvider.Factory> observeSyncStateUseCaseProviderFactoryProvider;

  private final Provider<ObserveIfAppUpdateRequiredUseCase> observeIfAppUpdateRequiredProvider;

  private final Provider<ObserveNewClientsUseCase> observeNewClientsProvider;

  private final Provider<ClearNewClientsForUserUseCase> clearNewClientsForUserProvider;

  private final Provider<CurrentScreenManager> currentScreenManagerProvider;

  /**
   * Also resolved eagerly; it is the second of the three nested Factory types passed as plain
   * objects.
   */
  private final Provider<ObserveScreenshotCensoringConfigUseCaseProvider.Factory> observeScreenshotCensoringConfigUseCaseProviderFactoryProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  /**
   * The third eagerly resolved Factory type; the view model gets it directly, not behind a Lazy.
   */
  private final Provider<ObserveIfE2EIRequiredDuringLoginUseCaseProvider.Factory> observeIfE2EIRequiredDuringLoginUseCaseProviderFactoryProvider;

  /**
   * Wrapped lazily like the other plain dependencies, so WorkManager is only obtained from its
   * provider if the view model reads it.
   */
  private final Provider<WorkManager> workManagerProvider;

  /**
   * Assigns each provider to the field of the same name without calling or checking it; the
   * parameter order matches create and the field list.
   */
  public WireActivityViewModel_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<CurrentSessionFlowUseCase> currentSessionFlowProvider,
      Provider<DoesValidSessionExistUseCase> doesValidSessionExistProvider,
      Provider<GetServerConfigUseCase> getServerConfigUseCaseProvider,
      Provider<DeepLinkProcessor> deepLinkProcessorProvider,
      Provider<ObserveSessionsUseCase> observeSessionsProvider,
      Provider<AccountSwitchUseCase> accountSwitchProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<ObserveSyncStateUseCaseProvider.Factory> observeSyncStateUseCaseProviderFactoryProvider,
      Provider<ObserveIfAppUpdateRequiredUseCase> observeIfAppUpdateRequiredProvider,
      Provider<ObserveNewClientsUseCase> observeNewClientsProvider,
      Provider<ClearNewClientsForUserUseCase> clearNewClientsForUserProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<ObserveScreenshotCensoringConfigUseCaseProvider.Factory> observeScreenshotCensoringConfigUseCaseProviderFactoryProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<ObserveIfE2EIRequiredDuringLoginUseCaseProvider.Factory> observeIfE2EIRequiredDuringLoginUseCaseProviderFactoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.currentSessionFlowProvider = currentSessionFlowProvider;
    this.doesValidSessionExistProvider = doesValidSessionExistProvider;
    this.getServerConfigUseCaseProvider = getServerConfigUseCaseProvider;
    this.deepLinkProcessorProvider = deepLinkProcessorProvider;
    this.observeSessionsProvider = observeSessionsProvider;
    this.accountSwitchProvider = accountSwitchProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.servicesManagerProvider = servicesManagerProvider;
    this.observeSyncStateUseCaseProviderFactoryProvider = observeSyncStateUseCaseProviderFactoryProvider;
    this.observeIfAppUpdateRequiredProvider = observeIfAppUpdateRequiredProvider;
    this.observeNewClientsProvider = observeNewClientsProvider;
    this.clearNewClientsForUserProvider = clearNewClientsForUserProvider;
    this.currentScreenManagerProvider = currentScreenManagerProvider;
    this.observeScreenshotCensoringConfigUseCaseProviderFactoryProvider = observeScreenshotCensoringConfigUseCaseProviderFactoryProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.observeIfE2EIRequiredDuringLoginUseCaseProviderFactoryProvider = observeIfE2EIRequiredDuringLoginUseCaseProviderFactoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WireActivityViewModel get() {
    // Argument order must match newInstance exactly: positions 1, 2, 11, 16 and 18 take resolved
    // objects and the other fourteen take Lazy wrappers. DoubleCheck.lazy calls the underlying
    // provider at most once, on the wrapper's first get(), and returns the cached result
    // afterwards, so a dependency the view model never reads is never created. Because new
    // wrappers are made on every call, two view models built by two get() calls do not share
    // cached instances through them.
    return newInstance(coreLogicProvider.get(), dispatchersProvider.get(), DoubleCheck.lazy(currentSessionFlowProvider), DoubleCheck.lazy(doesValidSessionExistProvider), DoubleCheck.lazy(getServerConfigUseCaseProvider), DoubleCheck.lazy(deepLinkProcessorProvider), DoubleCheck.lazy(observeSessionsProvider), DoubleCheck.lazy(accountSwitchProvider), DoubleCheck.lazy(migrationManagerProvider), DoubleCheck.lazy(servicesManagerProvider), observeSyncStateUseCaseProviderFactoryProvider.get(), DoubleCheck.lazy(observeIfAppUpdateRequiredProvider), DoubleCheck.lazy(observeNewClientsProvider), DoubleCheck.lazy(clearNewClientsForUserProvider), DoubleCheck.lazy(currentScreenManagerProvider), observeScreenshotCensoringConfigUseCaseProviderFactoryProvider.get(), DoubleCheck.lazy(globalDataStoreProvider), observeIfE2EIRequiredDuringLoginUseCaseProviderFactoryProvider.get(), DoubleCheck.lazy(workManagerProvider));
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory on every call and
   * caches nothing.
   */
  public static WireActivityViewModel_Factory create(Provider<CoreLogic> coreLogicProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<CurrentSessionFlowUseCase> currentSessionFlowProvider,
      Provider<DoesValidSessionExistUseCase> doesValidSessionExistProvider,
      Provider<GetServerConfigUseCase> getServerConfigUseCaseProvider,
      Provider<DeepLinkProcessor> deepLinkProcessorProvider,
      Provider<ObserveSessionsUseCase> observeSessionsProvider,
      Provider<AccountSwitchUseCase> accountSwitchProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<ObserveSyncStateUseCaseProvider.Factory> observeSyncStateUseCaseProviderFactoryProvider,
      Provider<ObserveIfAppUpdateRequiredUseCase> observeIfAppUpdateRequiredProvider,
      Provider<ObserveNewClientsUseCase> observeNewClientsProvider,
      Provider<ClearNewClientsForUserUseCase> clearNewClientsForUserProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<ObserveScreenshotCensoringConfigUseCaseProvider.Factory> observeScreenshotCensoringConfigUseCaseProviderFactoryProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<ObserveIfE2EIRequiredDuringLoginUseCaseProvider.Factory> observeIfE2EIRequiredDuringLoginUseCaseProviderFactoryProvider,
      Provider<WorkManager> workManagerProvider) {
    // Passes the nineteen providers straight through in constructor order, so create and the
    // constructor stay interchangeable.
    return new WireActivityViewModel_Factory(coreLogicProvider, dispatchersProvider, currentSessionFlowProvider, doesValidSessionExistProvider, getServerConfigUseCaseProvider, deepLinkProcessorProvider, observeSessionsProvider, accountSwitchProvider, migrationManagerProvider, servicesManagerProvider, observeSyncStateUseCaseProviderFactoryProvider, observeIfAppUpdateRequiredProvider, observeNewClientsProvider, clearNewClientsForUserProvider, currentScreenManagerProvider, observeScreenshotCensoringConfigUseCaseProviderFactoryProvider, globalDataStoreProvider, observeIfE2EIRequiredDuringLoginUseCaseProviderFactoryProvider, workManagerProvider);
  }

  /**
   * Builds the view model from values that are already resolved or wrapped, without touching any
   * provider; get() funnels through here so the constructor call exists in one place.
   */
  public static WireActivityViewModel newInstance(CoreLogic coreLogic,
      DispatcherProvider dispatchers, Lazy<CurrentSessionFlowUseCase> currentSessionFlow,
      Lazy<DoesValidSessionExistUseCase> doesValidSessionExist,
      Lazy<GetServerConfigUseCase> getServerConfigUseCase,
      Lazy<DeepLinkProcessor> deepLinkProcessor, Lazy<ObserveSessionsUseCase> observeSessions,
      Lazy<AccountSwitchUseCase> accountSwitch, Lazy<MigrationManager> migrationManager,
      Lazy<ServicesManager> servicesManager, ObserveSyncStateUseCaseProvider.Factory observeSyncStateUseCaseProviderFactory,
      Lazy<ObserveIfAppUpdateRequiredUseCase> observeIfAppUpdateRequired,
      Lazy<ObserveNewClientsUseCase> observeNewClients,
      Lazy<ClearNewClientsForUserUseCase> clearNewClientsForUser,
      Lazy<CurrentScreenManager> currentScreenManager,
      ObserveScreenshotCensoringConfigUseCaseProvider.Factory observeScreenshotCensoringConfigUseCaseProviderFactory,
      Lazy<GlobalDataStore> globalDataStore,
      ObserveIfE2EIRequiredDuringLoginUseCaseProvider.Factory observeIfE2EIRequiredDuringLoginUseCaseProviderFactory,
      Lazy<WorkManager> workManager) {
    // Forwards every argument unchanged and in the same positions to the WireActivityViewModel
    // constructor; this method adds no caching or validation of its own.
    return new WireActivityViewModel(coreLogic, dispatchers, currentSessionFlow, doesValidSessionExist, getServerConfigUseCase, deepLinkProcessor, observeSessions, accountSwitch, migrationManager, servicesManager, observeSyncStateUseCaseProviderFactory, observeIfAppUpdateRequired, observeNewClients, clearNewClientsForUser, currentScreenManager, observeScreenshotCensoringConfigUseCaseProviderFactory, globalDataStore, observeIfE2EIRequiredDuringLoginUseCaseProviderFactory, workManager);
  }
}
