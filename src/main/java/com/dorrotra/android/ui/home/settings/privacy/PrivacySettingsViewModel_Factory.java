/*
 * Builds PrivacySettingsViewModel instances for dependency injection out of ten providers. The
 * constructor stores the providers, get() resolves each one and hands the values to newInstance,
 * and newInstance calls the view model constructor. The static create() wraps the same ten
 * providers in a new factory, and newInstance can also be called directly with resolved values.
 * The only state is the ten final provider fields, set once at construction.
 */
package com.dorrotra.android.ui.home.settings.privacy;

import com.dorrotra.android.datastore.UserDataStore;
import com.dorrotra.android.ui.analytics.AnalyticsConfiguration;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase;
import com.dorrotra.kalium.logic.feature.user.readReceipts.ObserveReadReceiptsEnabledUseCase;
import com.dorrotra.kalium.logic.feature.user.readReceipts.PersistReadReceiptsStatusConfigUseCase;
import com.dorrotra.kalium.logic.feature.user.screenshotCensoring.ObserveScreenshotCensoringConfigUseCase;
import com.dorrotra.kalium.logic.feature.user.screenshotCensoring.PersistScreenshotCensoringConfigUseCase;
import com.dorrotra.kalium.logic.feature.user.typingIndicator.ObserveTypingIndicatorEnabledUseCase;
import com.dorrotra.kalium.logic.feature.user.typingIndicator.PersistTypingIndicatorStatusConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsViewModel_Factory implements Factory<PrivacySettingsViewModel> {
  /**
   * Each field holds a provider rather than a resolved value, so dependencies are looked up again
   * on every get() call instead of once when the factory is built.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<PersistReadReceiptsStatusConfigUseCase> persistReadReceiptsStatusConfigProvider;

  private final Provider<ObserveReadReceiptsEnabledUseCase> observeReadReceiptsEnabledProvider;

  private final Provider<PersistScreenshotCensoringConfigUseCase> persistScreenshotCensoringConfigProvider;

  private final Provider<ObserveScreenshotCensoringConfigUseCase> observeScreenshotCensoringConfigProvider;

  private final Provider<PersistTypingIndicatorStatusConfigUseCase> persistTypingIndicatorStatusConfigProvider;

  private final Provider<ObserveTypingIndicatorEnabledUseCase> observeTypingIndicatorEnabledProvider;

  /**
   * The name says analytics enabled, but the provider supplies an AnalyticsConfiguration, which
   * newInstance passes on as the analyticsEnabled argument.
   */
  private final Provider<AnalyticsConfiguration> analyticsEnabledProvider;

  private final Provider<SelfServerConfigUseCase> selfServerConfigProvider;

  private final Provider<UserDataStore> dataStoreProvider;

  /**
   * Parameter order matches create() and newInstance(). All ten dependency types are distinct, so
   * a reordered argument fails to compile rather than wiring the wrong dependency.
   */
  public PrivacySettingsViewModel_Factory(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PersistReadReceiptsStatusConfigUseCase> persistReadReceiptsStatusConfigProvider,
      Provider<ObserveReadReceiptsEnabledUseCase> observeReadReceiptsEnabledProvider,
      Provider<PersistScreenshotCensoringConfigUseCase> persistScreenshotCensoringConfigProvider,
      Provider<ObserveScreenshotCensoringConfigUseCase> observeScreenshotCensoringConfigProvider,
      Provider<PersistTypingIndicatorStatusConfigUseCase> persistTypingIndicatorStatusConfigProvider,
      Provider<ObserveTypingIndicatorEnabledUseCase> observeTypingIndicatorEnabledProvider,
      Provider<AnalyticsConfiguration> analyticsEnabledProvider,
      Provider<SelfServerConfigUseCase> selfServerConfigProvider,
      Provider<UserDataStore> dataStoreProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.persistReadReceiptsStatusConfigProvider = persistReadReceiptsStatusConfigProvider;
    this.observeReadReceiptsEnabledProvider = observeReadReceiptsEnabledProvider;
    this.persistScreenshotCensoringConfigProvider = persistScreenshotCensoringConfigProvider;
    this.observeScreenshotCensoringConfigProvider = observeScreenshotCensoringConfigProvider;
    this.persistTypingIndicatorStatusConfigProvider = persistTypingIndicatorStatusConfigProvider;
    this.observeTypingIndicatorEnabledProvider = observeTypingIndicatorEnabledProvider;
    this.analyticsEnabledProvider = analyticsEnabledProvider;
    this.selfServerConfigProvider = selfServerConfigProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PrivacySettingsViewModel get() {
    // Calls get() once on each provider, left to right in constructor order, so any work a
    // provider does runs in that sequence before the view model exists. Each provider decides
    // whether its result is fresh or shared. The view model itself is always new, because
    // newInstance uses new, so two get() calls give two different view models.
    return newInstance(dispatchersProvider.get(), persistReadReceiptsStatusConfigProvider.get(), observeReadReceiptsEnabledProvider.get(), persistScreenshotCensoringConfigProvider.get(), observeScreenshotCensoringConfigProvider.get(), persistTypingIndicatorStatusConfigProvider.get(), observeTypingIndicatorEnabledProvider.get(), analyticsEnabledProvider.get(), selfServerConfigProvider.get(), dataStoreProvider.get());
  }

  /**
   * Returns a new factory on every call and caches nothing, so two calls with the same providers
   * give two separate factory objects.
   */
  public static PrivacySettingsViewModel_Factory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PersistReadReceiptsStatusConfigUseCase> persistReadReceiptsStatusConfigProvider,
      Provider<ObserveReadReceiptsEnabledUseCase> observeReadReceiptsEnabledProvider,
      Provider<PersistScreenshotCensoringConfigUseCase> persistScreenshotCensoringConfigProvider,
      Provider<ObserveScreenshotCensoringConfigUseCase> observeScreenshotCensoringConfigProvider,
      Provider<PersistTypingIndicatorStatusConfigUseCase> persistTypingIndicatorStatusConfigProvider,
      Provider<ObserveTypingIndicatorEnabledUseCase> observeTypingIndicatorEnabledProvider,
      Provider<AnalyticsConfiguration> analyticsEnabledProvider,
      Provider<SelfServerConfigUseCase> selfServerConfigProvider,
      Provider<UserDataStore> dataStoreProvider) {
    return new PrivacySettingsViewModel_Factory(dispatchersProvider, persistReadReceiptsStatusConfigProvider, observeReadReceiptsEnabledProvider, persistScreenshotCensoringConfigProvider, observeScreenshotCensoringConfigProvider, persistTypingIndicatorStatusConfigProvider, observeTypingIndicatorEnabledProvider, analyticsEnabledProvider, selfServerConfigProvider, dataStoreProvider);
  }

  /**
   * Takes resolved values instead of providers, so a caller can build the view model without an
   * injection graph, for example in a test with hand-built dependencies. The first parameter is a
   * DispatcherProvider value, not a javax.inject.Provider, despite its name.
   */
  public static PrivacySettingsViewModel newInstance(DispatcherProvider dispatchersProvider,
      PersistReadReceiptsStatusConfigUseCase persistReadReceiptsStatusConfig,
      ObserveReadReceiptsEnabledUseCase observeReadReceiptsEnabled,
      PersistScreenshotCensoringConfigUseCase persistScreenshotCensoringConfig,
      ObserveScreenshotCensoringConfigUseCase observeScreenshotCensoringConfig,
      PersistTypingIndicatorStatusConfigUseCase persistTypingIndicatorStatusConfig,
      ObserveTypingIndicatorEnabledUseCase observeTypingIndicatorEnabled,
      AnalyticsConfiguration analyticsEnabled, SelfServerConfigUseCase selfServerConfig,
      UserDataStore dataStore) {
    // Arguments pass straight through in the constructor's order with no checks, so any null given
    // here reaches the view model unchanged.
    return new PrivacySettingsViewModel(dispatchersProvider, persistReadReceiptsStatusConfig, observeReadReceiptsEnabled, persistScreenshotCensoringConfig, observeScreenshotCensoringConfig, persistTypingIndicatorStatusConfig, observeTypingIndicatorEnabled, analyticsEnabled, selfServerConfig, dataStore);
  }
}
