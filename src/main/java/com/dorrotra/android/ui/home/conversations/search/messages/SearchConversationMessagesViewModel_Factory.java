/*
 * Builds SearchConversationMessagesViewModel instances for Dagger from a message-search use case,
 * a dispatcher provider and a saved state handle. One Provider is held per dependency, and get()
 * resolves all three and hands them to newInstance, which calls the view model constructor. A
 * dependency is therefore created only when a view model is requested.
 */
package com.dorrotra.android.ui.home.conversations.search.messages;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.usecase.GetConversationMessagesFromSearchUseCase;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchConversationMessagesViewModel_Factory implements Factory<SearchConversationMessagesViewModel> {
  /**
   * The field name says search messages for conversation while the type is
   * GetConversationMessagesFromSearchUseCase; both refer to the same dependency.
   */
  private final Provider<GetConversationMessagesFromSearchUseCase> getSearchMessagesForConversationProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SearchConversationMessagesViewModel_Factory(
      Provider<GetConversationMessagesFromSearchUseCase> getSearchMessagesForConversationProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSearchMessagesForConversationProvider = getSearchMessagesForConversationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SearchConversationMessagesViewModel get() {
    // Resolves the three providers in constructor order on every call, and a failing provider
    // stops construction before the view model exists.
    return newInstance(getSearchMessagesForConversationProvider.get(), dispatchersProvider.get(), savedStateHandleProvider.get());
  }

  public static SearchConversationMessagesViewModel_Factory create(
      Provider<GetConversationMessagesFromSearchUseCase> getSearchMessagesForConversationProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SearchConversationMessagesViewModel_Factory(getSearchMessagesForConversationProvider, dispatchersProvider, savedStateHandleProvider);
  }

  /**
   * Static, so the view model can be built from resolved values without a factory.
   */
  public static SearchConversationMessagesViewModel newInstance(
      GetConversationMessagesFromSearchUseCase getSearchMessagesForConversation, DispatcherProvider dispatcherProvider,
      SavedStateHandle savedStateHandle) {
    return new SearchConversationMessagesViewModel(getSearchMessagesForConversation, dispatcherProvider, savedStateHandle);
  }
}
