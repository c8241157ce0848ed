/*
 * Builds GetMessagesForConversationUseCase from providers for the paginated per-conversation
 * message source, the per-message user lookup, a message mapper and dispatchers. The injector
 * calls create once. Each later get asks every provider for a value and hands the four results to
 * newInstance, which invokes the constructor. Only get touches the providers, so building the
 * factory does not resolve any of them.
 */
package com.dorrotra.android.ui.home.conversations.usecase;

import com.dorrotra.android.mapper.MessageMapper;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.message.GetPaginatedFlowOfMessagesByConversationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMessagesForConversationUseCase_Factory implements Factory<GetMessagesForConversationUseCase> {
  /**
   * This is the only dependency that differs from the sibling message factories.
   */
  private final Provider<GetPaginatedFlowOfMessagesByConversationUseCase> getMessagesProvider;

  private final Provider<GetUsersForMessageUseCase> getUsersForMessageProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public GetMessagesForConversationUseCase_Factory(
      Provider<GetPaginatedFlowOfMessagesByConversationUseCase> getMessagesProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.getMessagesProvider = getMessagesProvider;
    this.getUsersForMessageProvider = getUsersForMessageProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetMessagesForConversationUseCase get() {
    // Returns a new use case on every call. The factory itself never caches an instance.
    return newInstance(getMessagesProvider.get(), getUsersForMessageProvider.get(), messageMapperProvider.get(), dispatchersProvider.get());
  }

  public static GetMessagesForConversationUseCase_Factory create(
      Provider<GetPaginatedFlowOfMessagesByConversationUseCase> getMessagesProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new GetMessagesForConversationUseCase_Factory(getMessagesProvider, getUsersForMessageProvider, messageMapperProvider, dispatchersProvider);
  }

  /**
   * Takes plain values and bypasses the providers, for callers that already have them.
   */
  public static GetMessagesForConversationUseCase newInstance(
      GetPaginatedFlowOfMessagesByConversationUseCase getMessages,
      GetUsersForMessageUseCase getUsersForMessage, MessageMapper messageMapper,
      DispatcherProvider dispatchers) {
    return new GetMessagesForConversationUseCase(getMessages, getUsersForMessage, messageMapper, dispatchers);
  }
}
