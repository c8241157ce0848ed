/*
 * Builds StartPersistentWebsocketIfNecessaryUseCase objects for Dagger from providers of
 * ServicesManager and ShouldStartPersistentWebSocketServiceUseCase. Both providers are stored at
 * creation and resolved only inside get, which then delegates construction to newInstance. No
 * instance is cached, so each get returns a separate use case with whatever the providers return
 * at that moment.
 */
package com.dorrotra.android.feature;

import com.dorrotra.android.services.ServicesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPersistentWebsocketIfNecessaryUseCase_Factory implements Factory<StartPersistentWebsocketIfNecessaryUseCase> {
  private final Provider<ServicesManager> servicesManagerProvider;

  /**
   * Provides the use case that this one depends on; it is resolved on every get call, just like
   * the services manager.
   */
  private final Provider<ShouldStartPersistentWebSocketServiceUseCase> shouldStartPersistentWebSocketServiceProvider;

  public StartPersistentWebsocketIfNecessaryUseCase_Factory(
      Provider<ServicesManager> servicesManagerProvider,
      Provider<ShouldStartPersistentWebSocketServiceUseCase> shouldStartPersistentWebSocketServiceProvider) {
    this.servicesManagerProvider = servicesManagerProvider;
    this.shouldStartPersistentWebSocketServiceProvider = shouldStartPersistentWebSocketServiceProvider;
  }

  @Override
  public StartPersistentWebsocketIfNecessaryUseCase get() {
    // Resolves the services manager before the should-start use case, in the constructor's
    // parameter order, and passes both values on unchanged.
    return newInstance(servicesManagerProvider.get(), shouldStartPersistentWebSocketServiceProvider.get());
  }

  public static StartPersistentWebsocketIfNecessaryUseCase_Factory create(
      Provider<ServicesManager> servicesManagerProvider,
      Provider<ShouldStartPersistentWebSocketServiceUseCase> shouldStartPersistentWebSocketServiceProvider) {
    return new StartPersistentWebsocketIfNecessaryUseCase_Factory(servicesManagerProvider, shouldStartPersistentWebSocketServiceProvider);
  }

  public static StartPersistentWebsocketIfNecessaryUseCase newInstance(
      ServicesManager servicesManager,
      ShouldStartPersistentWebSocketServiceUseCase shouldStartPersistentWebSocketService) {
    // Direct construction path for callers that already have both dependencies, with no provider
    // involved.
    return new StartPersistentWebsocketIfNecessaryUseCase(servicesManager, shouldStartPersistentWebSocketService);
  }
}
