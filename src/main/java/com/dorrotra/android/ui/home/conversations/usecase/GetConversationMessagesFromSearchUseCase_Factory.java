/*
 * Builds GetConversationMessagesFromSearchUseCase from providers for a search-query message pager,
 * the per-message user lookup, a message mapper and dispatchers. Its shape matches the asset and
 * conversation message factories beside it; only the first dependency differs. create stores the
 * four providers, get pulls one value from each, and newInstance passes them to the constructor in
 * the order it declares.
 */
package com.dorrotra.android.ui.home.conversations.usecase;

import com.dorrotra.android.mapper.MessageMapper;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.message.GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConversationMessagesFromSearchUseCase_Factory implements Factory<GetConversationMessagesFromSearchUseCase> {
  /**
   * Read only inside get, so creating the factory resolves nothing.
   */
  private final Provider<GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase> getMessagesSearchProvider;

  private final Provider<GetUsersForMessageUseCase> getUsersForMessageProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public GetConversationMessagesFromSearchUseCase_Factory(
      Provider<GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase> getMessagesSearchProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.getMessagesSearchProvider = getMessagesSearchProvider;
    this.getUsersForMessageProvider = getUsersForMessageProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetConversationMessagesFromSearchUseCase get() {
    // Makes four provider calls per instance. If the constructor's parameters change, this call,
    // create and newInstance must all change together.
    return newInstance(getMessagesSearchProvider.get(), getUsersForMessageProvider.get(), messageMapperProvider.get(), dispatchersProvider.get());
  }

  public static GetConversationMessagesFromSearchUseCase_Factory create(
      Provider<GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase> getMessagesSearchProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new GetConversationMessagesFromSearchUseCase_Factory(getMessagesSearchProvider, getUsersForMessageProvider, messageMapperProvider, dispatchersProvider);
  }

  public static GetConversationMessagesFromSearchUseCase newInstance(
      GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase getMessagesSearch,
      GetUsersForMessageUseCase getUsersForMessage, MessageMapper messageMapper,
      DispatcherProvider dispatchers) {
    // The argument order mirrors newInstance's parameters one to one.
    return new GetConversationMessagesFromSearchUseCase(getMessagesSearch, getUsersForMessage, messageMapper, dispatchers);
  }
}
