/*
 * Builds the ScheduleNewAssetMessageUseCase for the dependency graph: a MessageScope is pulled
 * from its provider and handed to MessageModule.providesSendAssetMessageUseCase. The instance path
 * through get() and the static helper end in the same module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.asset.ScheduleNewAssetMessageUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvidesSendAssetMessageUseCaseFactory implements Factory<ScheduleNewAssetMessageUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  public MessageModule_ProvidesSendAssetMessageUseCaseFactory(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  /**
   * Nothing is cached here, so each call takes a fresh value from messageScopeProvider and calls
   * the module method again.
   */
  @Override
  public ScheduleNewAssetMessageUseCase get() {
    return providesSendAssetMessageUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvidesSendAssetMessageUseCaseFactory create(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvidesSendAssetMessageUseCaseFactory(module, messageScopeProvider);
  }

  /**
   * Lets callers that already hold a module and scope skip the provider; a null result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static ScheduleNewAssetMessageUseCase providesSendAssetMessageUseCase(MessageModule instance,
      MessageScope messageScope) {
    return Preconditions.checkNotNullFromProvides(instance.providesSendAssetMessageUseCase(messageScope));
  }
}
