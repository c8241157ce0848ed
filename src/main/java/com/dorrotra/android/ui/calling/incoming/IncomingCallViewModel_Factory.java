/*
 * Builds IncomingCallViewModel instances that need a conversation ID from the caller plus seven
 * injected call-handling dependencies. The constructor and create only store providers, so nothing
 * is resolved at that point. get takes the conversation ID, pulls one value from each provider and
 * hands all eight values to newInstance. newInstance is the one place that calls the view model
 * constructor.
 */
package com.dorrotra.android.ui.calling.incoming;

import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.call.usecase.AnswerCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.GetIncomingCallsUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.MuteCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.RejectCallUseCase;

import javax.inject.Provider;

/**
 * The class implements no provider interface because get needs an argument from the caller.
 * IncomingCallViewModel_Factory_Impl adapts it to IncomingCallViewModel.Factory.
 */
public final class IncomingCallViewModel_Factory {
  private final Provider<GetIncomingCallsUseCase> incomingCallsProvider;

  private final Provider<RejectCallUseCase> rejectCallProvider;

  private final Provider<AnswerCallUseCase> acceptCallProvider;

  private final Provider<MuteCallUseCase> muteCallProvider;

  private final Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider;

  private final Provider<EndCallUseCase> endCallProvider;

  private final Provider<LockCodeTimeManager> lockCodeTimeManagerProvider;

  public IncomingCallViewModel_Factory(Provider<GetIncomingCallsUseCase> incomingCallsProvider,
      Provider<RejectCallUseCase> rejectCallProvider,
      Provider<AnswerCallUseCase> acceptCallProvider, Provider<MuteCallUseCase> muteCallProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<EndCallUseCase> endCallProvider,
      Provider<LockCodeTimeManager> lockCodeTimeManagerProvider) {
    this.incomingCallsProvider = incomingCallsProvider;
    this.rejectCallProvider = rejectCallProvider;
    this.acceptCallProvider = acceptCallProvider;
    this.muteCallProvider = muteCallProvider;
    this.observeEstablishedCallsProvider = observeEstablishedCallsProvider;
    this.endCallProvider = endCallProvider;
    this.lockCodeTimeManagerProvider = lockCodeTimeManagerProvider;
  }

  /**
   * The conversation ID goes first, followed by the provider values in the constructor's parameter
   * order. For example, a call with ID X yields a view model holding X plus the current values of
   * all seven providers.
   */
  public IncomingCallViewModel get(QualifiedID conversationId) {
    return newInstance(conversationId, incomingCallsProvider.get(), rejectCallProvider.get(), acceptCallProvider.get(), muteCallProvider.get(), observeEstablishedCallsProvider.get(), endCallProvider.get(), lockCodeTimeManagerProvider.get());
  }

  /**
   * This static entry point takes its providers in exactly the constructor's order and simply
   * forwards them.
   */
  public static IncomingCallViewModel_Factory create(
      Provider<GetIncomingCallsUseCase> incomingCallsProvider,
      Provider<RejectCallUseCase> rejectCallProvider,
      Provider<AnswerCallUseCase> acceptCallProvider, Provider<MuteCallUseCase> muteCallProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<EndCallUseCase> endCallProvider,
      Provider<LockCodeTimeManager> lockCodeTimeManagerProvider) {
    return new IncomingCallViewModel_Factory(incomingCallsProvider, rejectCallProvider, acceptCallProvider, muteCallProvider, observeEstablishedCallsProvider, endCallProvider, lockCodeTimeManagerProvider);
  }

  /**
   * Arguments must follow the IncomingCallViewModel constructor's order exactly. Names do not
   * always match their types: acceptCall carries an AnswerCallUseCase, so check by type when
   * editing.
   */
  public static IncomingCallViewModel newInstance(QualifiedID conversationId,
      GetIncomingCallsUseCase getIncomingCalls, RejectCallUseCase rejectCall,
      AnswerCallUseCase acceptCall, MuteCallUseCase muteCall,
      ObserveEstablishedCallsUseCase observeEstablishedCalls, EndCallUseCase endCall,
      LockCodeTimeManager lockCodeTimeManager) {
    return new IncomingCallViewModel(conversationId, getIncomingCalls, rejectCall, acceptCall, muteCall, observeEstablishedCalls, endCall, lockCodeTimeManager);
  }
}
