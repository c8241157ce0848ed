/*
 * Builds a GetImageAssetMessagesForConversationUseCase from the stored MessageModule and a
 * MessageScope fetched per call. create() and the constructor only store both arguments, get()
 * resolves the scope and delegates to the static method, and that method calls the module and
 * null-checks the result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.asset.GetImageAssetMessagesForConversationUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetImageAssetMessagesByConversationUseCaseFactory implements Factory<GetImageAssetMessagesForConversationUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  /**
   * Only keeps references, without calling the provider, so constructing the factory has no side
   * effects on scope creation.
   */
  public MessageModule_ProvideGetImageAssetMessagesByConversationUseCaseFactory(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public GetImageAssetMessagesForConversationUseCase get() {
    // The provider is called once per get(), so a new scope request accompanies every use case
    // request.
    return provideGetImageAssetMessagesByConversationUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetImageAssetMessagesByConversationUseCaseFactory create(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetImageAssetMessagesByConversationUseCaseFactory(module, messageScopeProvider);
  }

  public static GetImageAssetMessagesForConversationUseCase provideGetImageAssetMessagesByConversationUseCase(
      MessageModule instance, MessageScope messageScope) {
    // Public and static so callers holding a module and scope directly can skip the factory; a
    // null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetImageAssetMessagesByConversationUseCase(messageScope));
  }
}
