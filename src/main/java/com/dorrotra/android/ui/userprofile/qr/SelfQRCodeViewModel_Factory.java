/*
 * Builds SelfQRCodeViewModel instances for Dagger from seven dependency providers. The constructor
 * or the static create method only stores the providers, and nothing is resolved until get() runs.
 * get() pulls one value from every provider and passes them to newInstance, which calls the view
 * model constructor. Each get() call therefore builds a new view model, and the factory keeps no
 * view model state of its own.
 */
package com.dorrotra.android.ui.userprofile.qr;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfQRCodeViewModel_Factory implements Factory<SelfQRCodeViewModel> {
  /**
   * Each dependency is held as a Provider so that resolution waits until get() is called; whether
   * a provider returns the same object on every call depends on its own binding.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<QualifiedID> selfUserIdProvider;

  private final Provider<SelfServerConfigUseCase> selfServerLinksProvider;

  private final Provider<KaliumFileSystem> kaliumFileSystemProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<AnonymousAnalyticsManager> analyticsManagerProvider;

  public SelfQRCodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<QualifiedID> selfUserIdProvider,
      Provider<SelfServerConfigUseCase> selfServerLinksProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<AnonymousAnalyticsManager> analyticsManagerProvider) {
    // Stored without null checks, so a null provider is only noticed when get() calls it and
    // throws NullPointerException.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.selfUserIdProvider = selfUserIdProvider;
    this.selfServerLinksProvider = selfServerLinksProvider;
    this.kaliumFileSystemProvider = kaliumFileSystemProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in constructor order;
   * if one throws, the later providers are not called and no view model is created.
   */
  @Override
  public SelfQRCodeViewModel get() {
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), selfUserIdProvider.get(), selfServerLinksProvider.get(), kaliumFileSystemProvider.get(), dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Same as calling the constructor, with no caching, so two calls return two separate factories.
   */
  public static SelfQRCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<QualifiedID> selfUserIdProvider,
      Provider<SelfServerConfigUseCase> selfServerLinksProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<AnonymousAnalyticsManager> analyticsManagerProvider) {
    return new SelfQRCodeViewModel_Factory(savedStateHandleProvider, contextProvider, selfUserIdProvider, selfServerLinksProvider, kaliumFileSystemProvider, dispatchersProvider, analyticsManagerProvider);
  }

  /**
   * Static so that a caller that already holds resolved values can build the view model without
   * providers. The seven parameters all have distinct types, so passing them out of order fails to
   * compile instead of swapping dependencies.
   */
  public static SelfQRCodeViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      QualifiedID selfUserId, SelfServerConfigUseCase selfServerLinks,
      KaliumFileSystem kaliumFileSystem, DispatcherProvider dispatchers,
      AnonymousAnalyticsManager analyticsManager) {
    return new SelfQRCodeViewModel(savedStateHandle, context, selfUserId, selfServerLinks, kaliumFileSystem, dispatchers, analyticsManager);
  }
}
