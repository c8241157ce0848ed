/*
 * Builds ImportMediaAuthenticatedViewModel objects for Dagger from six providers: self-user
 * observation, conversation search, URI asset handling, persisting and observing the self-deletion
 * timer, and coroutine dispatchers. The constructor or create only stores the providers. Later,
 * get fetches one value from each and passes them, in a fixed order, to newInstance, which calls
 * the view model constructor. No dependency is resolved until get runs.
 */
package com.dorrotra.android.ui.sharing;

import com.dorrotra.android.ui.home.conversations.usecase.GetConversationsFromSearchUseCase;
import com.dorrotra.android.ui.home.conversations.usecase.HandleUriAssetUseCase;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase;
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.PersistNewSelfDeletionTimerUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportMediaAuthenticatedViewModel_Factory implements Factory<ImportMediaAuthenticatedViewModel> {
  /**
   * The provider is typed ObserveSelfUserUseCase, and its value becomes the view model's first
   * constructor argument, getSelf.
   */
  private final Provider<ObserveSelfUserUseCase> getSelfProvider;

  private final Provider<GetConversationsFromSearchUseCase> getConversationsPaginatedProvider;

  private final Provider<HandleUriAssetUseCase> handleUriAssetProvider;

  private final Provider<PersistNewSelfDeletionTimerUseCase> persistNewSelfDeletionTimerUseCaseProvider;

  private final Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletionSettingsForConversationProvider;

  /**
   * The DispatcherProvider from this provider is the last constructor argument.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The providers are only stored here and none is called, so building the factory never forces a
   * use case into existence.
   */
  public ImportMediaAuthenticatedViewModel_Factory(Provider<ObserveSelfUserUseCase> getSelfProvider,
      Provider<GetConversationsFromSearchUseCase> getConversationsPaginatedProvider,
      Provider<HandleUriAssetUseCase> handleUriAssetProvider,
      Provider<PersistNewSelfDeletionTimerUseCase> persistNewSelfDeletionTimerUseCaseProvider,
      Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletionSettingsForConversationProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.getSelfProvider = getSelfProvider;
    this.getConversationsPaginatedProvider = getConversationsPaginatedProvider;
    this.handleUriAssetProvider = handleUriAssetProvider;
    this.persistNewSelfDeletionTimerUseCaseProvider = persistNewSelfDeletionTimerUseCaseProvider;
    this.observeSelfDeletionSettingsForConversationProvider = observeSelfDeletionSettingsForConversationProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The providers are queried left to right in the same order as newInstance's parameters. Each
   * call to get asks them again, so whether two view models share a use case depends on that use
   * case's binding scope. If a provider throws, no view model is built.
   */
  @Override
  public ImportMediaAuthenticatedViewModel get() {
    return newInstance(getSelfProvider.get(), getConversationsPaginatedProvider.get(), handleUriAssetProvider.get(), persistNewSelfDeletionTimerUseCaseProvider.get(), observeSelfDeletionSettingsForConversationProvider.get(), dispatchersProvider.get());
  }

  /**
   * Gives the same result as the constructor. It lets callers get a factory through a static
   * method.
   */
  public static ImportMediaAuthenticatedViewModel_Factory create(
      Provider<ObserveSelfUserUseCase> getSelfProvider,
      Provider<GetConversationsFromSearchUseCase> getConversationsPaginatedProvider,
      Provider<HandleUriAssetUseCase> handleUriAssetProvider,
      Provider<PersistNewSelfDeletionTimerUseCase> persistNewSelfDeletionTimerUseCaseProvider,
      Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletionSettingsForConversationProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ImportMediaAuthenticatedViewModel_Factory(getSelfProvider, getConversationsPaginatedProvider, handleUriAssetProvider, persistNewSelfDeletionTimerUseCaseProvider, observeSelfDeletionSettingsForConversationProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the view model without providers.
   * Arguments are positional and go straight to the ImportMediaAuthenticatedViewModel constructor,
   * so this list must follow that constructor's order.
   */
  public static ImportMediaAuthenticatedViewModel newInstance(ObserveSelfUserUseCase getSelf,
      GetConversationsFromSearchUseCase getConversationsPaginated,
      HandleUriAssetUseCase handleUriAsset,
      PersistNewSelfDeletionTimerUseCase persistNewSelfDeletionTimerUseCase,
      ObserveSelfDeletionTimerSettingsForConversationUseCase observeSelfDeletionSettingsForConversationUseCase,
      DispatcherProvider dispatchers) {
    return new ImportMediaAuthenticatedViewModel(getSelf, getConversationsPaginated, handleUriAsset, persistNewSelfDeletionTimerUseCase, observeSelfDeletionSettingsForConversationUseCase, dispatchers);
  }
}
