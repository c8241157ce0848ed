/*
 * Fills the two injected fields of a StartServiceReceiver after the receiver has been created.
 * injectMembers reads one value from each provider and assigns it through the matching static
 * inject method. The static methods can also be called on their own with values already in hand.
 */
package com.dorrotra.android.ui.debug;

import com.dorrotra.android.feature.StartPersistentWebsocketIfNecessaryUseCase;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartServiceReceiver_MembersInjector implements MembersInjector<StartServiceReceiver> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<StartPersistentWebsocketIfNecessaryUseCase> startPersistentWebSocketServiceProvider;

  public StartServiceReceiver_MembersInjector(Provider<DispatcherProvider> dispatcherProvider,
      Provider<StartPersistentWebsocketIfNecessaryUseCase> startPersistentWebSocketServiceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.startPersistentWebSocketServiceProvider = startPersistentWebSocketServiceProvider;
  }

  public static MembersInjector<StartServiceReceiver> create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StartPersistentWebsocketIfNecessaryUseCase> startPersistentWebSocketServiceProvider) {
    return new StartServiceReceiver_MembersInjector(dispatcherProvider, startPersistentWebSocketServiceProvider);
  }

  /**
   * Sets the dispatcher before the use case. Until this method runs, neither field has been
   * assigned by the injector, so it must be called before any receiver code reads them.
   */
  @Override
  public void injectMembers(StartServiceReceiver instance) {
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectStartPersistentWebSocketService(instance, startPersistentWebSocketServiceProvider.get());
  }

  public static void injectDispatcherProvider(StartServiceReceiver instance,
      DispatcherProvider dispatcherProvider) {
    // Assigns the field directly, so the field must be visible from this package.
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectStartPersistentWebSocketService(StartServiceReceiver instance,
      StartPersistentWebsocketIfNecessaryUseCase startPersistentWebSocketService) {
    instance.startPersistentWebSocketService = startPersistentWebSocketService;
  }
}
