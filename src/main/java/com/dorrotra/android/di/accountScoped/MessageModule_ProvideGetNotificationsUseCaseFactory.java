/*
 * Produces a GetNotificationsUseCase by resolving a MessageScope through its provider on every
 * get() and passing it to the stored MessageModule via the static provide method, which
 * null-checks the module's answer.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.message.GetNotificationsUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetNotificationsUseCaseFactory implements Factory<GetNotificationsUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  /**
   * Stores the module and provider as given; neither is invoked until get().
   */
  public MessageModule_ProvideGetNotificationsUseCaseFactory(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // The scope provider is asked first, then the module, and there is no caching between calls.
    return provideGetNotificationsUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetNotificationsUseCaseFactory create(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetNotificationsUseCaseFactory(module, messageScopeProvider);
  }

  public static GetNotificationsUseCase provideGetNotificationsUseCase(MessageModule instance,
      MessageScope messageScope) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetNotificationsUseCase(messageScope));
  }
}
