/*
 * Builds OutgoingCallViewModel instances from a conversation id supplied by the caller plus six
 * injected dependencies. The constructor only stores one Provider per dependency. get takes the
 * QualifiedID, pulls a value from every provider at that moment, and hands everything to
 * newInstance, which calls the view model constructor. create is a static shortcut to the
 * constructor, and OutgoingCallViewModel_Factory_Impl wraps this class to expose it as
 * OutgoingCallViewModel.Factory.
 */
package com.dorrotra.android.ui.calling.outgoing;

import com.dorrotra.android.media.CallRinger;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.IsLastCallClosedUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveOutgoingCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.StartCallUseCase;

import javax.inject.Provider;

public final class OutgoingCallViewModel_Factory {
  private final Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider;

  private final Provider<ObserveOutgoingCallUseCase> observeOutgoingCallProvider;

  private final Provider<StartCallUseCase> startCallProvider;

  private final Provider<EndCallUseCase> endCallProvider;

  private final Provider<IsLastCallClosedUseCase> isLastCallClosedProvider;

  private final Provider<CallRinger> callRingerProvider;

  /**
   * Providers are kept unresolved, so no use case or ringer is obtained until get runs; each view
   * model receives whatever the providers yield at its own creation time.
   */
  public OutgoingCallViewModel_Factory(
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<ObserveOutgoingCallUseCase> observeOutgoingCallProvider,
      Provider<StartCallUseCase> startCallProvider, Provider<EndCallUseCase> endCallProvider,
      Provider<IsLastCallClosedUseCase> isLastCallClosedProvider,
      Provider<CallRinger> callRingerProvider) {
    this.observeEstablishedCallsProvider = observeEstablishedCallsProvider;
    this.observeOutgoingCallProvider = observeOutgoingCallProvider;
    this.startCallProvider = startCallProvider;
    this.endCallProvider = endCallProvider;
    this.isLastCallClosedProvider = isLastCallClosedProvider;
    this.callRingerProvider = callRingerProvider;
  }

  /**
   * The conversation id is not injected but passed per call, so two calls with different ids give
   * two separate view models bound to different conversations. The providers are queried in the
   * order newInstance expects its parameters.
   */
  public OutgoingCallViewModel get(QualifiedID conversationId) {
    return newInstance(conversationId, observeEstablishedCallsProvider.get(), observeOutgoingCallProvider.get(), startCallProvider.get(), endCallProvider.get(), isLastCallClosedProvider.get(), callRingerProvider.get());
  }

  public static OutgoingCallViewModel_Factory create(
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<ObserveOutgoingCallUseCase> observeOutgoingCallProvider,
      Provider<StartCallUseCase> startCallProvider, Provider<EndCallUseCase> endCallProvider,
      Provider<IsLastCallClosedUseCase> isLastCallClosedProvider,
      Provider<CallRinger> callRingerProvider) {
    return new OutgoingCallViewModel_Factory(observeEstablishedCallsProvider, observeOutgoingCallProvider, startCallProvider, endCallProvider, isLastCallClosedProvider, callRingerProvider);
  }

  /**
   * Works with already resolved instances and skips the providers entirely; the argument order
   * must match the OutgoingCallViewModel constructor exactly, since several parameters are use
   * cases that are easy to swap.
   */
  public static OutgoingCallViewModel newInstance(QualifiedID conversationId,
      ObserveEstablishedCallsUseCase observeEstablishedCallsUseCase,
      ObserveOutgoingCallUseCase observeOutgoingCallUseCase, StartCallUseCase startCallUseCase,
      EndCallUseCase endCallUseCase, IsLastCallClosedUseCase isLastCallClosedUseCase,
      CallRinger callRinger) {
    return new OutgoingCallViewModel(conversationId, observeEstablishedCallsUseCase, observeOutgoingCallUseCase, startCallUseCase, endCallUseCase, isLastCallClosedUseCase, callRinger);
  }
}
