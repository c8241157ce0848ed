/*
 * Supplies a GetSenderNameByMessageIdUseCase. get() takes a MessageScope from the injected
 * provider and sends it, together with the stored MessageModule, through the static provide
 * method, which calls the module and rejects null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.message.GetSenderNameByMessageIdUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetSenderNameByMessageIdUseCaseFactory implements Factory<GetSenderNameByMessageIdUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  /**
   * Holds both references as given; nothing is resolved until get() runs.
   */
  public MessageModule_ProvideGetSenderNameByMessageIdUseCaseFactory(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public GetSenderNameByMessageIdUseCase get() {
    // The lookup happens per call, and this class keeps no instance, so any sharing comes from the
    // provider or module.
    return provideGetSenderNameByMessageIdUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetSenderNameByMessageIdUseCaseFactory create(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetSenderNameByMessageIdUseCaseFactory(module, messageScopeProvider);
  }

  public static GetSenderNameByMessageIdUseCase provideGetSenderNameByMessageIdUseCase(
      MessageModule instance, MessageScope messageScope) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSenderNameByMessageIdUseCase(messageScope));
  }
}
