/*
 * Yields a GetMessageAssetUseCase through the module method provideGetPrivateAssetUseCase. A
 * MessageScope is fetched from the provider on each get() and passed with the stored module to the
 * static provide method, which rejects null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.asset.GetMessageAssetUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetPrivateAssetUseCaseFactory implements Factory<GetMessageAssetUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  public MessageModule_ProvideGetPrivateAssetUseCaseFactory(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public GetMessageAssetUseCase get() {
    // Nothing is cached, so repeated calls reach the provider and the module each time.
    return provideGetPrivateAssetUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetPrivateAssetUseCaseFactory create(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetPrivateAssetUseCaseFactory(module, messageScopeProvider);
  }

  public static GetMessageAssetUseCase provideGetPrivateAssetUseCase(MessageModule instance,
      MessageScope messageScope) {
    // The method name and the returned type differ; a null from the module becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPrivateAssetUseCase(messageScope));
  }
}
