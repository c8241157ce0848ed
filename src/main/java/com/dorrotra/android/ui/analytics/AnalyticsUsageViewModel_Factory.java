/*
 * Builds AnalyticsUsageViewModel instances for Dagger by holding one Provider per constructor
 * argument and resolving all three each time get() runs. The static create method wraps providers
 * into a factory, while newInstance takes values that are already resolved. Both paths end in the
 * same constructor call, with the arguments in the same order.
 */
package com.dorrotra.android.ui.analytics;

import com.dorrotra.android.datastore.UserDataStore;
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsUsageViewModel_Factory implements Factory<AnalyticsUsageViewModel> {
  private final Provider<AnalyticsConfiguration> analyticsEnabledProvider;

  private final Provider<UserDataStore> dataStoreProvider;

  private final Provider<SelfServerConfigUseCase> selfServerConfigProvider;

  public AnalyticsUsageViewModel_Factory(Provider<AnalyticsConfiguration> analyticsEnabledProvider,
      Provider<UserDataStore> dataStoreProvider,
      Provider<SelfServerConfigUseCase> selfServerConfigProvider) {
    this.analyticsEnabledProvider = analyticsEnabledProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.selfServerConfigProvider = selfServerConfigProvider;
  }

  @Override
  public AnalyticsUsageViewModel get() {
    // Each call asks every provider again. Whether the view model shares its configuration, data
    // store or use case with other objects therefore depends on how those providers are scoped,
    // not on this factory.
    return newInstance(analyticsEnabledProvider.get(), dataStoreProvider.get(), selfServerConfigProvider.get());
  }

  public static AnalyticsUsageViewModel_Factory create(
      Provider<AnalyticsConfiguration> analyticsEnabledProvider,
      Provider<UserDataStore> dataStoreProvider,
      Provider<SelfServerConfigUseCase> selfServerConfigProvider) {
    return new AnalyticsUsageViewModel_Factory(analyticsEnabledProvider, dataStoreProvider, selfServerConfigProvider);
  }

  public static AnalyticsUsageViewModel newInstance(AnalyticsConfiguration analyticsEnabled,
      UserDataStore dataStore, SelfServerConfigUseCase selfServerConfigUseCase) {
    return new AnalyticsUsageViewModel(analyticsEnabled, dataStore, selfServerConfigUseCase);
  }
}
