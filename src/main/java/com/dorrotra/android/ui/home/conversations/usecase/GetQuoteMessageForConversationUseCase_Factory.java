/*
 * Builds GetQuoteMessageForConversationUseCase from providers for a lookup of a single message by
 * id, the per-message user lookup, a message mapper and dispatchers. create wraps the providers.
 * get resolves each one once per call and passes the values through newInstance to the constructor
 * in the declared order.
 */
package com.dorrotra.android.ui.home.conversations.usecase;

import com.dorrotra.android.mapper.MessageMapper;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.message.GetMessageByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuoteMessageForConversationUseCase_Factory implements Factory<GetQuoteMessageForConversationUseCase> {
  /**
   * Unlike the paginated sources in the neighbouring factories, this provider supplies a lookup of
   * one message by id.
   */
  private final Provider<GetMessageByIdUseCase> getMessageByIdProvider;

  private final Provider<GetUsersForMessageUseCase> getUsersForMessageProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public GetQuoteMessageForConversationUseCase_Factory(
      Provider<GetMessageByIdUseCase> getMessageByIdProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.getMessageByIdProvider = getMessageByIdProvider;
    this.getUsersForMessageProvider = getUsersForMessageProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetQuoteMessageForConversationUseCase get() {
    // Every call builds a new use case with freshly resolved dependencies; the factory keeps no
    // instance.
    return newInstance(getMessageByIdProvider.get(), getUsersForMessageProvider.get(), messageMapperProvider.get(), dispatchersProvider.get());
  }

  public static GetQuoteMessageForConversationUseCase_Factory create(
      Provider<GetMessageByIdUseCase> getMessageByIdProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new GetQuoteMessageForConversationUseCase_Factory(getMessageByIdProvider, getUsersForMessageProvider, messageMapperProvider, dispatchersProvider);
  }

  public static GetQuoteMessageForConversationUseCase newInstance(GetMessageByIdUseCase getMessageById,
      GetUsersForMessageUseCase getUsersForMessage, MessageMapper messageMapper,
      DispatcherProvider dispatchers) {
    // The argument order must track the constructor. All four types differ, so a mismatch fails at
    // compile time.
    return new GetQuoteMessageForConversationUseCase(getMessageById, getUsersForMessage, messageMapper, dispatchers);
  }
}
