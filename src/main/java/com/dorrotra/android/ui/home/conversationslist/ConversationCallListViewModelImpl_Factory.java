/*
 * Supplies ConversationCallListViewModelImpl instances for dependency injection. The factory keeps
 * three providers, for answering calls, observing established calls and ending calls. On each
 * get() it resolves them in that order and passes the results to newInstance, which builds the
 * view model. Nothing is resolved when the factory is constructed or created, only when get()
 * runs.
 */
package com.dorrotra.android.ui.home.conversationslist;

import com.dorrotra.kalium.logic.feature.call.usecase.AnswerCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationCallListViewModelImpl_Factory implements Factory<ConversationCallListViewModelImpl> {
  private final Provider<AnswerCallUseCase> answerCallProvider;

  private final Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider;

  private final Provider<EndCallUseCase> endCallProvider;

  public ConversationCallListViewModelImpl_Factory(
      Provider<AnswerCallUseCase> answerCallProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<EndCallUseCase> endCallProvider) {
    this.answerCallProvider = answerCallProvider;
    this.observeEstablishedCallsProvider = observeEstablishedCallsProvider;
    this.endCallProvider = endCallProvider;
  }

  @Override
  public ConversationCallListViewModelImpl get() {
    // Resolves all three providers once per call. The argument order here must match newInstance,
    // which in turn mirrors the view model constructor.
    return newInstance(answerCallProvider.get(), observeEstablishedCallsProvider.get(), endCallProvider.get());
  }

  public static ConversationCallListViewModelImpl_Factory create(
      Provider<AnswerCallUseCase> answerCallProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<EndCallUseCase> endCallProvider) {
    return new ConversationCallListViewModelImpl_Factory(answerCallProvider, observeEstablishedCallsProvider, endCallProvider);
  }

  public static ConversationCallListViewModelImpl newInstance(AnswerCallUseCase answerCall,
      ObserveEstablishedCallsUseCase observeEstablishedCalls, EndCallUseCase endCall) {
    // Direct construction path with no providers involved, usable when the caller already holds
    // the three use cases.
    return new ConversationCallListViewModelImpl(answerCall, observeEstablishedCalls, endCall);
  }
}
