/*
 * Builds IsAnalyticsAvailableUseCase for Dagger from three providers: core logic, the analytics
 * configuration and a provider of user data stores. get() resolves each provider on every call and
 * passes the results to newInstance, which calls the constructor in that same order. create only
 * wraps the providers and resolves nothing until get() runs.
 */
package com.dorrotra.android.ui.analytics;

import com.dorrotra.android.datastore.UserDataStoreProvider;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsAnalyticsAvailableUseCase_Factory implements Factory<IsAnalyticsAvailableUseCase> {
  /**
   * Each field is final and set once in the constructor, and the factory keeps no other state, so
   * one instance can serve repeated get() calls.
   */
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<AnalyticsConfiguration> analyticsEnabledProvider;

  private final Provider<UserDataStoreProvider> userDataStoreProvider;

  public IsAnalyticsAvailableUseCase_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<AnalyticsConfiguration> analyticsEnabledProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.analyticsEnabledProvider = analyticsEnabledProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public IsAnalyticsAvailableUseCase get() {
    return newInstance(coreLogicProvider.get(), analyticsEnabledProvider.get(), userDataStoreProvider.get());
  }

  public static IsAnalyticsAvailableUseCase_Factory create(Provider<CoreLogic> coreLogicProvider,
      Provider<AnalyticsConfiguration> analyticsEnabledProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider) {
    return new IsAnalyticsAvailableUseCase_Factory(coreLogicProvider, analyticsEnabledProvider, userDataStoreProvider);
  }

  public static IsAnalyticsAvailableUseCase newInstance(CoreLogic coreLogic,
      AnalyticsConfiguration analyticsEnabled, UserDataStoreProvider userDataStoreProvider) {
    return new IsAnalyticsAvailableUseCase(coreLogic, analyticsEnabled, userDataStoreProvider);
  }
}
