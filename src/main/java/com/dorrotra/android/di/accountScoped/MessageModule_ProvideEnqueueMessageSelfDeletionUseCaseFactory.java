/*
 * Supplies an EnqueueMessageSelfDeletionUseCase on demand. get() pulls a MessageScope from the
 * injected provider and passes it, with the stored MessageModule, to the static provide method.
 * That method delegates to the module and rejects a null result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.message.MessageScope;
import com.dorrotra.kalium.logic.feature.message.ephemeral.EnqueueMessageSelfDeletionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, and nothing is cached here: each get() asks the provider for a
 * scope and the module for a use case again.
 */
public final class MessageModule_ProvideEnqueueMessageSelfDeletionUseCaseFactory implements Factory<EnqueueMessageSelfDeletionUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  public MessageModule_ProvideEnqueueMessageSelfDeletionUseCaseFactory(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public EnqueueMessageSelfDeletionUseCase get() {
    // The scope is resolved only now, not at construction, so a provider that cannot yet supply
    // one fails here rather than in create().
    return provideEnqueueMessageSelfDeletionUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideEnqueueMessageSelfDeletionUseCaseFactory create(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideEnqueueMessageSelfDeletionUseCaseFactory(module, messageScopeProvider);
  }

  public static EnqueueMessageSelfDeletionUseCase provideEnqueueMessageSelfDeletionUseCase(
      MessageModule instance, MessageScope messageScope) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideEnqueueMessageSelfDeletionUseCase(messageScope));
  }
}
