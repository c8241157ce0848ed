/*
 * Builds GetConversationsFromSearchUseCase from six providers: a paginated conversation search,
 * the favorite folder lookup, an observer of a folder's conversations, a user type mapper,
 * dispatchers and the self user lookup. create wraps them once. Each get call resolves all six in
 * declaration order before newInstance passes the values to the constructor. Unlike the message
 * factories beside it, this one involves no message mapper and no per-message user lookup.
 */
package com.dorrotra.android.ui.home.conversations.usecase;

import com.dorrotra.android.mapper.UserTypeMapper;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.conversation.GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase;
import com.dorrotra.kalium.logic.feature.conversation.folder.GetFavoriteFolderUseCase;
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveConversationsFromFolderUseCase;
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConversationsFromSearchUseCase_Factory implements Factory<GetConversationsFromSearchUseCase> {
  /**
   * Supplies the first constructor argument, the paginated search-by-query use case.
   */
  private final Provider<GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase> useCaseProvider;

  private final Provider<GetFavoriteFolderUseCase> getFavoriteFolderUseCaseProvider;

  private final Provider<ObserveConversationsFromFolderUseCase> observeConversationsFromFromFolderProvider;

  private final Provider<UserTypeMapper> userTypeMapperProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Resolved last in get, after the dispatchers.
   */
  private final Provider<GetSelfUserUseCase> getSelfUserProvider;

  public GetConversationsFromSearchUseCase_Factory(
      Provider<GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase> useCaseProvider,
      Provider<GetFavoriteFolderUseCase> getFavoriteFolderUseCaseProvider,
      Provider<ObserveConversationsFromFolderUseCase> observeConversationsFromFromFolderProvider,
      Provider<UserTypeMapper> userTypeMapperProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GetSelfUserUseCase> getSelfUserProvider) {
    this.useCaseProvider = useCaseProvider;
    this.getFavoriteFolderUseCaseProvider = getFavoriteFolderUseCaseProvider;
    this.observeConversationsFromFromFolderProvider = observeConversationsFromFromFolderProvider;
    this.userTypeMapperProvider = userTypeMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getSelfUserProvider = getSelfUserProvider;
  }

  @Override
  public GetConversationsFromSearchUseCase get() {
    // Makes six provider calls per instance, in the constructor's order. All six types are
    // distinct, so swapping two arguments fails to compile instead of wiring the wrong objects.
    return newInstance(useCaseProvider.get(), getFavoriteFolderUseCaseProvider.get(), observeConversationsFromFromFolderProvider.get(), userTypeMapperProvider.get(), dispatchersProvider.get(), getSelfUserProvider.get());
  }

  /**
   * Static entry point for the injector. It only stores the providers, so nothing is resolved
   * until get runs.
   */
  public static GetConversationsFromSearchUseCase_Factory create(
      Provider<GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase> useCaseProvider,
      Provider<GetFavoriteFolderUseCase> getFavoriteFolderUseCaseProvider,
      Provider<ObserveConversationsFromFolderUseCase> observeConversationsFromFromFolderProvider,
      Provider<UserTypeMapper> userTypeMapperProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GetSelfUserUseCase> getSelfUserProvider) {
    return new GetConversationsFromSearchUseCase_Factory(useCaseProvider, getFavoriteFolderUseCaseProvider, observeConversationsFromFromFolderProvider, userTypeMapperProvider, dispatchersProvider, getSelfUserProvider);
  }

  public static GetConversationsFromSearchUseCase newInstance(
      GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase useCase,
      GetFavoriteFolderUseCase getFavoriteFolderUseCase,
      ObserveConversationsFromFolderUseCase observeConversationsFromFromFolder,
      UserTypeMapper userTypeMapper, DispatcherProvider dispatchers,
      GetSelfUserUseCase getSelfUser) {
    // Passes the already-resolved values straight through; a null from any provider reaches the
    // constructor unchecked.
    return new GetConversationsFromSearchUseCase(useCase, getFavoriteFolderUseCase, observeConversationsFromFromFolder, userTypeMapper, dispatchers, getSelfUser);
  }
}
