/*
 * Builds GetAssetMessagesFromConversationUseCase from four providers: the paginated asset-message
 * source, the per-message user lookup, a message mapper and a dispatcher provider. create wraps
 * the providers once. get resolves each provider in field order and passes the values to
 * newInstance, which calls the constructor with them in the same order. Through the static
 * newInstance, a caller can build the use case from values it already holds.
 */
package com.dorrotra.android.ui.home.conversations.usecase;

import com.dorrotra.android.mapper.MessageMapper;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.asset.GetPaginatedFlowOfAssetMessageByConversationIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAssetMessagesFromConversationUseCase_Factory implements Factory<GetAssetMessagesFromConversationUseCase> {
  private final Provider<GetPaginatedFlowOfAssetMessageByConversationIdUseCase> getAssetMessagesProvider;

  private final Provider<GetUsersForMessageUseCase> getUsersForMessageProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public GetAssetMessagesFromConversationUseCase_Factory(
      Provider<GetPaginatedFlowOfAssetMessageByConversationIdUseCase> getAssetMessagesProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.getAssetMessagesProvider = getAssetMessagesProvider;
    this.getUsersForMessageProvider = getUsersForMessageProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetAssetMessagesFromConversationUseCase get() {
    // Every call resolves all four providers anew. Whether a use case gets shared or fresh
    // dependencies therefore depends on each provider's scope, not on this factory.
    return newInstance(getAssetMessagesProvider.get(), getUsersForMessageProvider.get(), messageMapperProvider.get(), dispatchersProvider.get());
  }

  public static GetAssetMessagesFromConversationUseCase_Factory create(
      Provider<GetPaginatedFlowOfAssetMessageByConversationIdUseCase> getAssetMessagesProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new GetAssetMessagesFromConversationUseCase_Factory(getAssetMessagesProvider, getUsersForMessageProvider, messageMapperProvider, dispatchersProvider);
  }

  public static GetAssetMessagesFromConversationUseCase newInstance(
      GetPaginatedFlowOfAssetMessageByConversationIdUseCase getAssetMessages,
      GetUsersForMessageUseCase getUsersForMessage, MessageMapper messageMapper,
      DispatcherProvider dispatchers) {
    // Nothing is checked here; whatever the providers return reaches the constructor unchanged.
    return new GetAssetMessagesFromConversationUseCase(getAssetMessages, getUsersForMessage, messageMapper, dispatchers);
  }
}
