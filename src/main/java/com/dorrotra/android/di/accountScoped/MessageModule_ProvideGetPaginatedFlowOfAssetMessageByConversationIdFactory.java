/*
 * Supplies a GetPaginatedFlowOfAssetMessageByConversationIdUseCase. The constructor and create()
 * just keep the MessageModule and scope provider. get() resolves a MessageScope and calls the
 * static provide method, which asks the module for the use case and refuses null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.asset.GetPaginatedFlowOfAssetMessageByConversationIdUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetPaginatedFlowOfAssetMessageByConversationIdFactory implements Factory<GetPaginatedFlowOfAssetMessageByConversationIdUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  /**
   * No work happens here; the provider stays untouched until the first get().
   */
  public MessageModule_ProvideGetPaginatedFlowOfAssetMessageByConversationIdFactory(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public GetPaginatedFlowOfAssetMessageByConversationIdUseCase get() {
    // A fresh provider lookup occurs on each call, so whatever the provider returns at that moment
    // is the scope used.
    return provideGetPaginatedFlowOfAssetMessageByConversationId(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetPaginatedFlowOfAssetMessageByConversationIdFactory create(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetPaginatedFlowOfAssetMessageByConversationIdFactory(module, messageScopeProvider);
  }

  /**
   * Callable without a factory instance when the module and scope are already at hand; throws a
   * NullPointerException if the module returns null.
   */
  public static GetPaginatedFlowOfAssetMessageByConversationIdUseCase provideGetPaginatedFlowOfAssetMessageByConversationId(
      MessageModule instance, MessageScope messageScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPaginatedFlowOfAssetMessageByConversationId(messageScope));
  }
}
