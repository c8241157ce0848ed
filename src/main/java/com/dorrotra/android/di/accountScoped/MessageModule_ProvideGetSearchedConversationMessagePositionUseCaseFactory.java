/*
 * Produces a GetSearchedConversationMessagePositionUseCase. The constructor and create() keep the
 * MessageModule and scope provider, get() resolves a MessageScope at call time, and the static
 * provide method passes it to the module and null-checks what comes back.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.message.GetSearchedConversationMessagePositionUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetSearchedConversationMessagePositionUseCaseFactory implements Factory<GetSearchedConversationMessagePositionUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  /**
   * No provider call happens during construction, so a scope that is not yet available does not
   * break creating the factory.
   */
  public MessageModule_ProvideGetSearchedConversationMessagePositionUseCaseFactory(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public GetSearchedConversationMessagePositionUseCase get() {
    // The provider is queried on every call, so successive use cases are built from whatever scope
    // it currently supplies.
    return provideGetSearchedConversationMessagePositionUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetSearchedConversationMessagePositionUseCaseFactory create(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetSearchedConversationMessagePositionUseCaseFactory(module, messageScopeProvider);
  }

  public static GetSearchedConversationMessagePositionUseCase provideGetSearchedConversationMessagePositionUseCase(
      MessageModule instance, MessageScope messageScope) {
    // Usable directly when a module and scope already exist; throws a NullPointerException if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSearchedConversationMessagePositionUseCase(messageScope));
  }
}
