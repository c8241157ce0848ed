/*
 * Builds ConnectionActionButtonViewModelImpl instances from eight Providers: a dispatcher source,
 * five connection use cases, the one-to-one conversation use case and a SavedStateHandle. The
 * constructor or create() stores the providers. Each get() call then draws one value from every
 * provider and passes them to newInstance, which forwards them in the same order to the view model
 * constructor. Nothing is cached here, so each get() yields a new view model.
 */
package com.dorrotra.android.ui.connection;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.connection.AcceptConnectionRequestUseCase;
import com.dorrotra.kalium.logic.feature.connection.CancelConnectionRequestUseCase;
import com.dorrotra.kalium.logic.feature.connection.IgnoreConnectionRequestUseCase;
import com.dorrotra.kalium.logic.feature.connection.SendConnectionRequestUseCase;
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase;
import com.dorrotra.kalium.logic.feature.conversation.GetOrCreateOneToOneConversationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionActionButtonViewModelImpl_Factory implements Factory<ConnectionActionButtonViewModelImpl> {
  /**
   * Each field is queried once per get(), so whether view models share a dispatcher source depends
   * on that provider's scope.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<SendConnectionRequestUseCase> sendConnectionRequestProvider;

  private final Provider<CancelConnectionRequestUseCase> cancelConnectionRequestProvider;

  private final Provider<AcceptConnectionRequestUseCase> acceptConnectionRequestProvider;

  private final Provider<IgnoreConnectionRequestUseCase> ignoreConnectionRequestProvider;

  private final Provider<UnblockUserUseCase> unblockUserProvider;

  private final Provider<GetOrCreateOneToOneConversationUseCase> getOrCreateOneToOneConversationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The eight parameters must stay in this order, matching create() and the field assignments.
   * They are stored with no null check, so a missing provider only shows up when get()
   * dereferences it.
   */
  public ConnectionActionButtonViewModelImpl_Factory(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<SendConnectionRequestUseCase> sendConnectionRequestProvider,
      Provider<CancelConnectionRequestUseCase> cancelConnectionRequestProvider,
      Provider<AcceptConnectionRequestUseCase> acceptConnectionRequestProvider,
      Provider<IgnoreConnectionRequestUseCase> ignoreConnectionRequestProvider,
      Provider<UnblockUserUseCase> unblockUserProvider,
      Provider<GetOrCreateOneToOneConversationUseCase> getOrCreateOneToOneConversationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.sendConnectionRequestProvider = sendConnectionRequestProvider;
    this.cancelConnectionRequestProvider = cancelConnectionRequestProvider;
    this.acceptConnectionRequestProvider = acceptConnectionRequestProvider;
    this.ignoreConnectionRequestProvider = ignoreConnectionRequestProvider;
    this.unblockUserProvider = unblockUserProvider;
    this.getOrCreateOneToOneConversationProvider = getOrCreateOneToOneConversationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ConnectionActionButtonViewModelImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in field order,
    // dispatchersProvider first and savedStateHandleProvider last. If any provider throws,
    // construction stops before the view model exists.
    return newInstance(dispatchersProvider.get(), sendConnectionRequestProvider.get(), cancelConnectionRequestProvider.get(), acceptConnectionRequestProvider.get(), ignoreConnectionRequestProvider.get(), unblockUserProvider.get(), getOrCreateOneToOneConversationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order; it adds no caching or
   * checks.
   */
  public static ConnectionActionButtonViewModelImpl_Factory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<SendConnectionRequestUseCase> sendConnectionRequestProvider,
      Provider<CancelConnectionRequestUseCase> cancelConnectionRequestProvider,
      Provider<AcceptConnectionRequestUseCase> acceptConnectionRequestProvider,
      Provider<IgnoreConnectionRequestUseCase> ignoreConnectionRequestProvider,
      Provider<UnblockUserUseCase> unblockUserProvider,
      Provider<GetOrCreateOneToOneConversationUseCase> getOrCreateOneToOneConversationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ConnectionActionButtonViewModelImpl_Factory(dispatchersProvider, sendConnectionRequestProvider, cancelConnectionRequestProvider, acceptConnectionRequestProvider, ignoreConnectionRequestProvider, unblockUserProvider, getOrCreateOneToOneConversationProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers build the view model from plain values without any Provider. The order here is
   * copied straight into the constructor call.
   */
  public static ConnectionActionButtonViewModelImpl newInstance(DispatcherProvider dispatchers,
      SendConnectionRequestUseCase sendConnectionRequest,
      CancelConnectionRequestUseCase cancelConnectionRequest,
      AcceptConnectionRequestUseCase acceptConnectionRequest,
      IgnoreConnectionRequestUseCase ignoreConnectionRequest, UnblockUserUseCase unblockUser,
      GetOrCreateOneToOneConversationUseCase getOrCreateOneToOneConversation,
      SavedStateHandle savedStateHandle) {
    return new ConnectionActionButtonViewModelImpl(dispatchers, sendConnectionRequest, cancelConnectionRequest, acceptConnectionRequest, ignoreConnectionRequest, unblockUser, getOrCreateOneToOneConversation, savedStateHandle);
  }
}
