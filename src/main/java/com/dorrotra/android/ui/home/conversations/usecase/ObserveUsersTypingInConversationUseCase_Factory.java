/*
 * Supplies ObserveUsersTypingInConversationUseCase instances for dependency injection. The
 * constructor stores one Provider for each of the two dependencies. get() pulls a value from each
 * provider and hands both to newInstance, which calls the use case constructor. create is a static
 * shortcut for the constructor, and newInstance can be called directly by code that already holds
 * both dependencies.
 */
package com.dorrotra.android.ui.home.conversations.usecase;

import com.dorrotra.android.mapper.UIParticipantMapper;
import com.dorrotra.kalium.logic.feature.conversation.ObserveUsersTypingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveUsersTypingInConversationUseCase_Factory implements Factory<ObserveUsersTypingInConversationUseCase> {
  private final Provider<ObserveUsersTypingUseCase> observeUsersTypingProvider;

  private final Provider<UIParticipantMapper> uiParticipantMapperProvider;

  public ObserveUsersTypingInConversationUseCase_Factory(
      Provider<ObserveUsersTypingUseCase> observeUsersTypingProvider,
      Provider<UIParticipantMapper> uiParticipantMapperProvider) {
    this.observeUsersTypingProvider = observeUsersTypingProvider;
    this.uiParticipantMapperProvider = uiParticipantMapperProvider;
  }

  @Override
  public ObserveUsersTypingInConversationUseCase get() {
    // Both providers are queried on every call, the typing observer first and then the mapper.
    // Whether repeated calls share these dependencies is decided by the providers, not here.
    return newInstance(observeUsersTypingProvider.get(), uiParticipantMapperProvider.get());
  }

  public static ObserveUsersTypingInConversationUseCase_Factory create(
      Provider<ObserveUsersTypingUseCase> observeUsersTypingProvider,
      Provider<UIParticipantMapper> uiParticipantMapperProvider) {
    return new ObserveUsersTypingInConversationUseCase_Factory(observeUsersTypingProvider, uiParticipantMapperProvider);
  }

  public static ObserveUsersTypingInConversationUseCase newInstance(
      ObserveUsersTypingUseCase observeUsersTyping, UIParticipantMapper uiParticipantMapper) {
    return new ObserveUsersTypingInConversationUseCase(observeUsersTyping, uiParticipantMapper);
  }
}
