/*
 * Supplies a GetMessageDraftUseCase. get() fetches a MessageScope from its provider and routes it
 * through the static provide method to the stored MessageModule, which builds the result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.message.MessageScope;
import com.dorrotra.kalium.logic.feature.message.draft.GetMessageDraftUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetMessageDraftUseCaseFactory implements Factory<GetMessageDraftUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  public MessageModule_ProvideGetMessageDraftUseCaseFactory(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public GetMessageDraftUseCase get() {
    // Each invocation repeats both the provider call and the module call; any reuse of instances
    // has to come from the provider or module, not from this class.
    return provideGetMessageDraftUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetMessageDraftUseCaseFactory create(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetMessageDraftUseCaseFactory(module, messageScopeProvider);
  }

  public static GetMessageDraftUseCase provideGetMessageDraftUseCase(MessageModule instance,
      MessageScope messageScope) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGetMessageDraftUseCase(messageScope));
  }
}
