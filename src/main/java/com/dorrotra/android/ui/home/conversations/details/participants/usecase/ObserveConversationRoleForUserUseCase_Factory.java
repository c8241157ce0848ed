/*
 * Builds ObserveConversationRoleForUserUseCase objects for Dagger from three providers:
 * conversation members, conversation details and the self user. The constructor only stores the
 * providers. Each get() call reads one value from each provider and passes all three to
 * newInstance, which calls the use case constructor. create() is the static way to build the
 * factory, and newInstance lets callers that already hold the three use cases skip the providers.
 */
package com.dorrotra.android.ui.home.conversations.details.participants.usecase;

import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationMembersUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the three providers, so one factory can serve any number of get() calls.
 */
public final class ObserveConversationRoleForUserUseCase_Factory implements Factory<ObserveConversationRoleForUserUseCase> {
  private final Provider<ObserveConversationMembersUseCase> observeConversationMembersProvider;

  private final Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider;

  private final Provider<ObserveSelfUserUseCase> observeSelfUserProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public ObserveConversationRoleForUserUseCase_Factory(
      Provider<ObserveConversationMembersUseCase> observeConversationMembersProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<ObserveSelfUserUseCase> observeSelfUserProvider) {
    this.observeConversationMembersProvider = observeConversationMembersProvider;
    this.observeConversationDetailsProvider = observeConversationDetailsProvider;
    this.observeSelfUserProvider = observeSelfUserProvider;
  }

  @Override
  public ObserveConversationRoleForUserUseCase get() {
    // Each dependency is resolved per call, so whether two use case instances share dependencies
    // depends on how each provider is scoped.
    return newInstance(observeConversationMembersProvider.get(), observeConversationDetailsProvider.get(), observeSelfUserProvider.get());
  }

  public static ObserveConversationRoleForUserUseCase_Factory create(
      Provider<ObserveConversationMembersUseCase> observeConversationMembersProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<ObserveSelfUserUseCase> observeSelfUserProvider) {
    return new ObserveConversationRoleForUserUseCase_Factory(observeConversationMembersProvider, observeConversationDetailsProvider, observeSelfUserProvider);
  }

  /**
   * The arguments go to the constructor in the same order they are declared here: members,
   * details, self user.
   */
  public static ObserveConversationRoleForUserUseCase newInstance(
      ObserveConversationMembersUseCase observeConversationMembersUseCase,
      ObserveConversationDetailsUseCase observeConversationDetailsUseCase,
      ObserveSelfUserUseCase observeSelfUserUseCase) {
    return new ObserveConversationRoleForUserUseCase(observeConversationMembersUseCase, observeConversationDetailsUseCase, observeSelfUserUseCase);
  }
}
