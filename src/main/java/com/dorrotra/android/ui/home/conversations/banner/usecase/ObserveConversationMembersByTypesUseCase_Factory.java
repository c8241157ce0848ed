/*
 * Builds ObserveConversationMembersByTypesUseCase from two providers, one for
 * ObserveConversationMembersUseCase and one for DispatcherProvider. get() resolves both at call
 * time and passes them to newInstance, which calls the use case constructor; create() wraps a pair
 * of providers in a new factory.
 */
package com.dorrotra.android.ui.home.conversations.banner.usecase;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationMembersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveConversationMembersByTypesUseCase_Factory implements Factory<ObserveConversationMembersByTypesUseCase> {
  private final Provider<ObserveConversationMembersUseCase> observeConversationMembersProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ObserveConversationMembersByTypesUseCase_Factory(
      Provider<ObserveConversationMembersUseCase> observeConversationMembersProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.observeConversationMembersProvider = observeConversationMembersProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveConversationMembersByTypesUseCase get() {
    // Every call yields a new use case object, because newInstance always uses new; the two
    // dependencies are whatever the providers return at that moment.
    return newInstance(observeConversationMembersProvider.get(), dispatchersProvider.get());
  }

  public static ObserveConversationMembersByTypesUseCase_Factory create(
      Provider<ObserveConversationMembersUseCase> observeConversationMembersProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ObserveConversationMembersByTypesUseCase_Factory(observeConversationMembersProvider, dispatchersProvider);
  }

  public static ObserveConversationMembersByTypesUseCase newInstance(
      ObserveConversationMembersUseCase observeConversationMembers,
      DispatcherProvider dispatchers) {
    // Argument order matches the constructor: the members use case first, the dispatchers second.
    return new ObserveConversationMembersByTypesUseCase(observeConversationMembers, dispatchers);
  }
}
