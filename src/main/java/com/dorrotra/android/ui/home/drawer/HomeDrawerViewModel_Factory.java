/*
 * Creates HomeDrawerViewModel instances from three injected providers: a saved-state handle, the
 * use case that observes the archived unread conversation count, and the global data store. create
 * wraps the providers in a factory. Each get call resolves all three and passes them through
 * newInstance to the view model constructor, so every call returns a newly constructed view model.
 */
package com.dorrotra.android.ui.home.drawer;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.kalium.logic.feature.conversation.ObserveArchivedUnreadConversationsCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeDrawerViewModel_Factory implements Factory<HomeDrawerViewModel> {
  // Providers are kept unresolved and queried only inside get, so dependencies are fetched each
  // time a view model is built, not when the factory is created.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveArchivedUnreadConversationsCountUseCase> observeArchivedUnreadConversationsCountUseCaseProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  public HomeDrawerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveArchivedUnreadConversationsCountUseCase> observeArchivedUnreadConversationsCountUseCaseProvider,
      Provider<GlobalDataStore> globalDataStoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeArchivedUnreadConversationsCountUseCaseProvider = observeArchivedUnreadConversationsCountUseCaseProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
  }

  @Override
  public HomeDrawerViewModel get() {
    // Arguments follow the constructor's parameter order. An exception thrown by any provider
    // escapes here and no view model is created.
    return newInstance(savedStateHandleProvider.get(), observeArchivedUnreadConversationsCountUseCaseProvider.get(), globalDataStoreProvider.get());
  }

  public static HomeDrawerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveArchivedUnreadConversationsCountUseCase> observeArchivedUnreadConversationsCountUseCaseProvider,
      Provider<GlobalDataStore> globalDataStoreProvider) {
    return new HomeDrawerViewModel_Factory(savedStateHandleProvider, observeArchivedUnreadConversationsCountUseCaseProvider, globalDataStoreProvider);
  }

  public static HomeDrawerViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveArchivedUnreadConversationsCountUseCase observeArchivedUnreadConversationsCountUseCase,
      GlobalDataStore globalDataStore) {
    return new HomeDrawerViewModel(savedStateHandle, observeArchivedUnreadConversationsCountUseCase, globalDataStore);
  }
}
