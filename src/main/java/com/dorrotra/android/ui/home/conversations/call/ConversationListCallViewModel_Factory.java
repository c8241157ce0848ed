/*
 * Builds ConversationListCallViewModel from thirteen dependencies, a SavedStateHandle plus twelve
 * use cases for calls, participants, sync state, conversation details, verification, conference
 * calling and the self user. The constructor stores one Provider per dependency without resolving
 * any of them. get() resolves all thirteen in order and passes them to newInstance, which runs the
 * ViewModel constructor. create() is the static way to wrap a set of providers, and newInstance
 * serves callers that already hold the resolved objects. The constructor, create() and newInstance
 * all list the dependencies in one shared order.
 */
package com.dorrotra.android.ui.home.conversations.call;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.AnswerCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.IsEligibleToStartCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveConferenceCallingEnabledUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveOngoingCallsUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveDegradedConversationNotifiedUseCase;
import com.dorrotra.kalium.logic.feature.conversation.SetUserInformedAboutVerificationUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase;
import com.dorrotra.kalium.logic.sync.ObserveSyncStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListCallViewModel_Factory implements Factory<ConversationListCallViewModel> {
  /**
   * Providers are held, not their values, so each dependency is looked up afresh whenever get()
   * builds a ViewModel.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveOngoingCallsUseCase> observeOngoingCallsProvider;

  private final Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider;

  /**
   * ObserveParticipantsForConversationUseCase comes from the app's own participants package,
   * unlike the other use cases here, which are imported from the kalium logic packages.
   */
  private final Provider<ObserveParticipantsForConversationUseCase> observeParticipantsForConversationProvider;

  private final Provider<AnswerCallUseCase> answerCallProvider;

  private final Provider<EndCallUseCase> endCallProvider;

  private final Provider<ObserveSyncStateUseCase> observeSyncStateProvider;

  /**
   * Named isConferenceCallingEnabledProvider but typed as a provider of
   * IsEligibleToStartCallUseCase; it is passed in the eighth position, to the newInstance
   * parameter of the same name.
   */
  private final Provider<IsEligibleToStartCallUseCase> isConferenceCallingEnabledProvider;

  private final Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider;

  private final Provider<SetUserInformedAboutVerificationUseCase> setUserInformedAboutVerificationProvider;

  private final Provider<ObserveDegradedConversationNotifiedUseCase> observeDegradedConversationNotifiedProvider;

  /**
   * Separate from the eighth dependency: this one is typed ObserveConferenceCallingEnabledUseCase
   * and is passed twelfth.
   */
  private final Provider<ObserveConferenceCallingEnabledUseCase> observeConferenceCallingEnabledProvider;

  /**
   * Supplies ObserveSelfUserUseCase, the last argument in every parameter list.
   */
  private final Provider<ObserveSelfUserUseCase> observeSelfProvider;

  public ConversationListCallViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveOngoingCallsUseCase> observeOngoingCallsProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<ObserveParticipantsForConversationUseCase> observeParticipantsForConversationProvider,
      Provider<AnswerCallUseCase> answerCallProvider,
      Provider<EndCallUseCase> endCallProvider,
      Provider<ObserveSyncStateUseCase> observeSyncStateProvider,
      Provider<IsEligibleToStartCallUseCase> isConferenceCallingEnabledProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<SetUserInformedAboutVerificationUseCase> setUserInformedAboutVerificationProvider,
      Provider<ObserveDegradedConversationNotifiedUseCase> observeDegradedConversationNotifiedProvider,
      Provider<ObserveConferenceCallingEnabledUseCase> observeConferenceCallingEnabledProvider,
      Provider<ObserveSelfUserUseCase> observeSelfProvider) {
    // Only assignment happens here; no provider is called until get().
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeOngoingCallsProvider = observeOngoingCallsProvider;
    this.observeEstablishedCallsProvider = observeEstablishedCallsProvider;
    this.observeParticipantsForConversationProvider = observeParticipantsForConversationProvider;
    this.answerCallProvider = answerCallProvider;
    this.endCallProvider = endCallProvider;
    this.observeSyncStateProvider = observeSyncStateProvider;
    this.isConferenceCallingEnabledProvider = isConferenceCallingEnabledProvider;
    this.observeConversationDetailsProvider = observeConversationDetailsProvider;
    this.setUserInformedAboutVerificationProvider = setUserInformedAboutVerificationProvider;
    this.observeDegradedConversationNotifiedProvider = observeDegradedConversationNotifiedProvider;
    this.observeConferenceCallingEnabledProvider = observeConferenceCallingEnabledProvider;
    this.observeSelfProvider = observeSelfProvider;
  }

  @Override
  public ConversationListCallViewModel get() {
    // Resolves all thirteen providers left to right and builds a new ViewModel on every call; the
    // resolved objects are shared with other ViewModels only if their providers return the same
    // instance each time.
    return newInstance(savedStateHandleProvider.get(), observeOngoingCallsProvider.get(), observeEstablishedCallsProvider.get(), observeParticipantsForConversationProvider.get(), answerCallProvider.get(), endCallProvider.get(), observeSyncStateProvider.get(), isConferenceCallingEnabledProvider.get(), observeConversationDetailsProvider.get(), setUserInformedAboutVerificationProvider.get(), observeDegradedConversationNotifiedProvider.get(), observeConferenceCallingEnabledProvider.get(), observeSelfProvider.get());
  }

  public static ConversationListCallViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveOngoingCallsUseCase> observeOngoingCallsProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<ObserveParticipantsForConversationUseCase> observeParticipantsForConversationProvider,
      Provider<AnswerCallUseCase> answerCallProvider,
      Provider<EndCallUseCase> endCallProvider,
      Provider<ObserveSyncStateUseCase> observeSyncStateProvider,
      Provider<IsEligibleToStartCallUseCase> isConferenceCallingEnabledProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<SetUserInformedAboutVerificationUseCase> setUserInformedAboutVerificationProvider,
      Provider<ObserveDegradedConversationNotifiedUseCase> observeDegradedConversationNotifiedProvider,
      Provider<ObserveConferenceCallingEnabledUseCase> observeConferenceCallingEnabledProvider,
      Provider<ObserveSelfUserUseCase> observeSelfProvider) {
    // Returns a new factory on each call, unlike the KeyModule provide factories, which hand out
    // one shared instance.
    return new ConversationListCallViewModel_Factory(savedStateHandleProvider, observeOngoingCallsProvider, observeEstablishedCallsProvider, observeParticipantsForConversationProvider, answerCallProvider, endCallProvider, observeSyncStateProvider, isConferenceCallingEnabledProvider, observeConversationDetailsProvider, setUserInformedAboutVerificationProvider, observeDegradedConversationNotifiedProvider, observeConferenceCallingEnabledProvider, observeSelfProvider);
  }

  /**
   * Static, so the ViewModel can be built from ready objects without going through any Provider.
   */
  public static ConversationListCallViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveOngoingCallsUseCase observeOngoingCalls,
      ObserveEstablishedCallsUseCase observeEstablishedCalls,
      ObserveParticipantsForConversationUseCase observeParticipantsForConversation,
      AnswerCallUseCase answerCall, EndCallUseCase endCall,
      ObserveSyncStateUseCase observeSyncState,
      IsEligibleToStartCallUseCase isConferenceCallingEnabled,
      ObserveConversationDetailsUseCase observeConversationDetails,
      SetUserInformedAboutVerificationUseCase setUserInformedAboutVerification,
      ObserveDegradedConversationNotifiedUseCase observeDegradedConversationNotified,
      ObserveConferenceCallingEnabledUseCase observeConferenceCallingEnabled,
      ObserveSelfUserUseCase observeSelf) {
    // The argument order must follow the constructor exactly; because every one of the thirteen
    // parameter types differs, swapping any two arguments fails to compile.
    return new ConversationListCallViewModel(savedStateHandle, observeOngoingCalls, observeEstablishedCalls, observeParticipantsForConversation, answerCall, endCall, observeSyncState, isConferenceCallingEnabled, observeConversationDetails, setUserInformedAboutVerification, observeDegradedConversationNotified, observeConferenceCallingEnabled, observeSelf);
  }
}
