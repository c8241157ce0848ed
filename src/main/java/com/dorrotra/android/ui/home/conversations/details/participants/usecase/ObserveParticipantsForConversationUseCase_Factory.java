/*
 * Builds ObserveParticipantsForConversationUseCase objects for Dagger from four providers: the
 * conversation members use case, the E2EI certificate status lookup, the UI participant mapper and
 * the dispatcher provider. The constructor only stores the providers. get() reads one value from
 * each provider in that order and passes them to newInstance, which calls the use case
 * constructor. create() builds the factory from providers, and newInstance serves callers that
 * already have the four objects.
 */
package com.dorrotra.android.ui.home.conversations.details.participants.usecase;

import com.dorrotra.android.mapper.UIParticipantMapper;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationMembersUseCase;
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetMembersE2EICertificateStatusesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one provider per constructor parameter and nothing else, so the factory itself is
 * stateless between calls.
 */
public final class ObserveParticipantsForConversationUseCase_Factory implements Factory<ObserveParticipantsForConversationUseCase> {
  private final Provider<ObserveConversationMembersUseCase> observeConversationMembersProvider;

  private final Provider<GetMembersE2EICertificateStatusesUseCase> getMembersE2EICertificateStatusesProvider;

  private final Provider<UIParticipantMapper> uiParticipantMapperProvider;

  /**
   * Supplies the dispatchers handed to the use case, unlike the other three providers, which
   * supply data sources or mapping.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public ObserveParticipantsForConversationUseCase_Factory(
      Provider<ObserveConversationMembersUseCase> observeConversationMembersProvider,
      Provider<GetMembersE2EICertificateStatusesUseCase> getMembersE2EICertificateStatusesProvider,
      Provider<UIParticipantMapper> uiParticipantMapperProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Assignment only; none of the providers is called here, so building the factory cannot fail
    // because of a dependency.
    this.observeConversationMembersProvider = observeConversationMembersProvider;
    this.getMembersE2EICertificateStatusesProvider = getMembersE2EICertificateStatusesProvider;
    this.uiParticipantMapperProvider = uiParticipantMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveParticipantsForConversationUseCase get() {
    // Dependencies are resolved on every call, so the scoping of each provider decides whether
    // successive use cases share instances.
    return newInstance(observeConversationMembersProvider.get(), getMembersE2EICertificateStatusesProvider.get(), uiParticipantMapperProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory without resolving any of
   * them.
   */
  public static ObserveParticipantsForConversationUseCase_Factory create(
      Provider<ObserveConversationMembersUseCase> observeConversationMembersProvider,
      Provider<GetMembersE2EICertificateStatusesUseCase> getMembersE2EICertificateStatusesProvider,
      Provider<UIParticipantMapper> uiParticipantMapperProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ObserveParticipantsForConversationUseCase_Factory(observeConversationMembersProvider, getMembersE2EICertificateStatusesProvider, uiParticipantMapperProvider, dispatchersProvider);
  }

  /**
   * The parameter order (members, certificate statuses, mapper, dispatchers) must match the use
   * case constructor, because values are passed straight through.
   */
  public static ObserveParticipantsForConversationUseCase newInstance(
      ObserveConversationMembersUseCase observeConversationMembers,
      GetMembersE2EICertificateStatusesUseCase getMembersE2EICertificateStatuses,
      UIParticipantMapper uiParticipantMapper, DispatcherProvider dispatchers) {
    return new ObserveParticipantsForConversationUseCase(observeConversationMembers, getMembersE2EICertificateStatuses, uiParticipantMapper, dispatchers);
  }
}
