/*
 * Supplies a GetSavedMessagesUseCase by resolving a MessageScope through its provider and asking
 * the stored MessageModule for the use case. The static provide method performs that call and
 * refuses a null result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.message.MessageScope;
import com.dorrotra.kalium.logic.feature.message.retention.GetSavedMessagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetSavedMessagesUseCaseFactory implements Factory<GetSavedMessagesUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  /**
   * Only stores its arguments; the provider is first consulted inside get().
   */
  public MessageModule_ProvideGetSavedMessagesUseCaseFactory(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public GetSavedMessagesUseCase get() {
    // Scope lookup and module call both repeat per invocation, and this factory retains nothing
    // between them.
    return provideGetSavedMessagesUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetSavedMessagesUseCaseFactory create(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetSavedMessagesUseCaseFactory(module, messageScopeProvider);
  }

  public static GetSavedMessagesUseCase provideGetSavedMessagesUseCase(MessageModule instance,
      MessageScope messageScope) {
    // A null returned by the module causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSavedMessagesUseCase(messageScope));
  }
}
