/*
 * Builds SharedCallingViewModel objects one conversation at a time, combining a runtime
 * conversation ID with nineteen injected dependencies. The constructor stores providers for the
 * conversation, call, video and reaction use cases, the call ringer, the two mappers and the
 * dispatchers. get takes the ID from its caller, pulls one value from every provider and forwards
 * all twenty values to newInstance. Unlike the other factories here, this class implements no
 * Factory interface, because the ID cannot come from the graph.
 * SharedCallingViewModel_Factory_Impl wraps it and exposes create(conversationId) instead.
 */
package com.dorrotra.android.ui.calling;

import com.dorrotra.android.mapper.UICallParticipantMapper;
import com.dorrotra.android.mapper.UserTypeMapper;
import com.dorrotra.android.media.CallRinger;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.FlipToBackCameraUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.FlipToFrontCameraUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.MuteCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallWithSortedParticipantsUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveInCallReactionsUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveSpeakerUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.SetVideoPreviewUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.TurnLoudSpeakerOffUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.TurnLoudSpeakerOnUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.UnMuteCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.video.UpdateVideoStateUseCase;
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;
import com.dorrotra.kalium.logic.feature.incallreaction.SendInCallReactionUseCase;

import javax.inject.Provider;

public final class SharedCallingViewModel_Factory {
  /**
   * The details use case is stored without any conversation ID; the ID reaches the view model
   * separately, as the first argument passed through get.
   */
  private final Provider<ObserveConversationDetailsUseCase> conversationDetailsProvider;

  /**
   * Supplies the use case that observes the established call with its participants; the factory
   * passes it on untouched and does no sorting itself.
   */
  private final Provider<ObserveEstablishedCallWithSortedParticipantsUseCase> observeEstablishedCallWithSortedParticipantsProvider;

  /**
   * The call controls from here through flipToBackCameraProvider are separate use cases in pairs
   * rather than single toggles: mute and unmute, loudspeaker off and on, front and back camera.
   * Each member of a pair gets its own provider and its own constructor parameter.
   */
  private final Provider<EndCallUseCase> endCallProvider;

  private final Provider<MuteCallUseCase> muteCallProvider;

  private final Provider<UnMuteCallUseCase> unMuteCallProvider;

  /**
   * Video state updates and the video preview are distinct use cases that feed distinct
   * constructor parameters.
   */
  private final Provider<UpdateVideoStateUseCase> updateVideoStateProvider;

  private final Provider<SetVideoPreviewUseCase> setVideoPreviewProvider;

  private final Provider<TurnLoudSpeakerOffUseCase> turnLoudSpeakerOffProvider;

  private final Provider<TurnLoudSpeakerOnUseCase> turnLoudSpeakerOnProvider;

  private final Provider<FlipToFrontCameraUseCase> flipToFrontCameraProvider;

  private final Provider<FlipToBackCameraUseCase> flipToBackCameraProvider;

  /**
   * Speaker observation and in-call reactions follow the same split: observing reactions and
   * sending them are two separate objects with their own providers.
   */
  private final Provider<ObserveSpeakerUseCase> observeSpeakerProvider;

  private final Provider<ObserveInCallReactionsUseCase> observeInCallReactionsUseCaseProvider;

  private final Provider<SendInCallReactionUseCase> sendInCallReactionUseCaseProvider;

  private final Provider<ObserveCurrentClientIdUseCase> getCurrentClientIdProvider;

  /**
   * The ringer and the two mappers come from the app's own packages rather than the call logic
   * package, but each get() resolves them the same way as the use cases.
   */
  private final Provider<CallRinger> callRingerProvider;

  private final Provider<UICallParticipantMapper> uiCallParticipantMapperProvider;

  private final Provider<UserTypeMapper> userTypeMapperProvider;

  /**
   * Dispatchers come last in the constructor, in create and in newInstance. Keeping this position
   * the same everywhere keeps the four parameter lists aligned.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * No provider is called here; each one is resolved only when get runs, so building the factory
   * does not create any dependency.
   */
  public SharedCallingViewModel_Factory(
      Provider<ObserveConversationDetailsUseCase> conversationDetailsProvider,
      Provider<ObserveEstablishedCallWithSortedParticipantsUseCase> observeEstablishedCallWithSortedParticipantsProvider,
      Provider<EndCallUseCase> endCallProvider, Provider<MuteCallUseCase> muteCallProvider,
      Provider<UnMuteCallUseCase> unMuteCallProvider,
      Provider<UpdateVideoStateUseCase> updateVideoStateProvider,
      Provider<SetVideoPreviewUseCase> setVideoPreviewProvider,
      Provider<TurnLoudSpeakerOffUseCase> turnLoudSpeakerOffProvider,
      Provider<TurnLoudSpeakerOnUseCase> turnLoudSpeakerOnProvider,
      Provider<FlipToFrontCameraUseCase> flipToFrontCameraProvider,
      Provider<FlipToBackCameraUseCase> flipToBackCameraProvider,
      Provider<ObserveSpeakerUseCase> observeSpeakerProvider,
      Provider<ObserveInCallReactionsUseCase> observeInCallReactionsUseCaseProvider,
      Provider<SendInCallReactionUseCase> sendInCallReactionUseCaseProvider,
      Provider<ObserveCurrentClientIdUseCase> getCurrentClientIdProvider,
      Provider<CallRinger> callRingerProvider,
      Provider<UICallParticipantMapper> uiCallParticipantMapperProvider,
      Provider<UserTypeMapper> userTypeMapperProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.conversationDetailsProvider = conversationDetailsProvider;
    this.observeEstablishedCallWithSortedParticipantsProvider = observeEstablishedCallWithSortedParticipantsProvider;
    this.endCallProvider = endCallProvider;
    this.muteCallProvider = muteCallProvider;
    this.unMuteCallProvider = unMuteCallProvider;
    this.updateVideoStateProvider = updateVideoStateProvider;
    this.setVideoPreviewProvider = setVideoPreviewProvider;
    this.turnLoudSpeakerOffProvider = turnLoudSpeakerOffProvider;
    this.turnLoudSpeakerOnProvider = turnLoudSpeakerOnProvider;
    this.flipToFrontCameraProvider = flipToFrontCameraProvider;
    this.flipToBackCameraProvider = flipToBackCameraProvider;
    this.observeSpeakerProvider = observeSpeakerProvider;
    this.observeInCallReactionsUseCaseProvider = observeInCallReactionsUseCaseProvider;
    this.sendInCallReactionUseCaseProvider = sendInCallReactionUseCaseProvider;
    this.getCurrentClientIdProvider = getCurrentClientIdProvider;
    this.callRingerProvider = callRingerProvider;
    this.uiCallParticipantMapperProvider = uiCallParticipantMapperProvider;
    this.userTypeMapperProvider = userTypeMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Calls each of the nineteen providers once, in the order of the view model's constructor
   * parameters, and puts the caller's ID first. For example, opening two conversations in turn
   * calls get twice and yields two view models, each holding its own ID. The ID is passed on
   * without a null check.
   */
  public SharedCallingViewModel get(QualifiedID conversationId) {
    return newInstance(conversationId, conversationDetailsProvider.get(), observeEstablishedCallWithSortedParticipantsProvider.get(), endCallProvider.get(), muteCallProvider.get(), unMuteCallProvider.get(), updateVideoStateProvider.get(), setVideoPreviewProvider.get(), turnLoudSpeakerOffProvider.get(), turnLoudSpeakerOnProvider.get(), flipToFrontCameraProvider.get(), flipToBackCameraProvider.get(), observeSpeakerProvider.get(), observeInCallReactionsUseCaseProvider.get(), sendInCallReactionUseCaseProvider.get(), getCurrentClientIdProvider.get(), callRingerProvider.get(), uiCallParticipantMapperProvider.get(), userTypeMapperProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter list, in the same order; each
   * call returns a new factory.
   */
  public static SharedCallingViewModel_Factory create(
      Provider<ObserveConversationDetailsUseCase> conversationDetailsProvider,
      Provider<ObserveEstablishedCallWithSortedParticipantsUseCase> observeEstablishedCallWithSortedParticipantsProvider,
      Provider<EndCallUseCase> endCallProvider, Provider<MuteCallUseCase> muteCallProvider,
      Provider<UnMuteCallUseCase> unMuteCallProvider,
      Provider<UpdateVideoStateUseCase> updateVideoStateProvider,
      Provider<SetVideoPreviewUseCase> setVideoPreviewProvider,
      Provider<TurnLoudSpeakerOffUseCase> turnLoudSpeakerOffProvider,
      Provider<TurnLoudSpeakerOnUseCase> turnLoudSpeakerOnProvider,
      Provider<FlipToFrontCameraUseCase> flipToFrontCameraProvider,
      Provider<FlipToBackCameraUseCase> flipToBackCameraProvider,
      Provider<ObserveSpeakerUseCase> observeSpeakerProvider,
      Provider<ObserveInCallReactionsUseCase> observeInCallReactionsUseCaseProvider,
      Provider<SendInCallReactionUseCase> sendInCallReactionUseCaseProvider,
      Provider<ObserveCurrentClientIdUseCase> getCurrentClientIdProvider,
      Provider<CallRinger> callRingerProvider,
      Provider<UICallParticipantMapper> uiCallParticipantMapperProvider,
      Provider<UserTypeMapper> userTypeMapperProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SharedCallingViewModel_Factory(conversationDetailsProvider, observeEstablishedCallWithSortedParticipantsProvider, endCallProvider, muteCallProvider, unMuteCallProvider, updateVideoStateProvider, setVideoPreviewProvider, turnLoudSpeakerOffProvider, turnLoudSpeakerOnProvider, flipToFrontCameraProvider, flipToBackCameraProvider, observeSpeakerProvider, observeInCallReactionsUseCaseProvider, sendInCallReactionUseCaseProvider, getCurrentClientIdProvider, callRingerProvider, uiCallParticipantMapperProvider, userTypeMapperProvider, dispatchersProvider);
  }

  /**
   * Runs the view model constructor with resolved values, conversation ID first and dispatchers
   * last. No providers are involved, so it can be called with dependencies built by hand.
   */
  public static SharedCallingViewModel newInstance(QualifiedID conversationId,
      ObserveConversationDetailsUseCase conversationDetails,
      ObserveEstablishedCallWithSortedParticipantsUseCase observeEstablishedCallWithSortedParticipants,
      EndCallUseCase endCall, MuteCallUseCase muteCall, UnMuteCallUseCase unMuteCall,
      UpdateVideoStateUseCase updateVideoState, SetVideoPreviewUseCase setVideoPreview,
      TurnLoudSpeakerOffUseCase turnLoudSpeakerOff, TurnLoudSpeakerOnUseCase turnLoudSpeakerOn,
      FlipToFrontCameraUseCase flipToFrontCamera, FlipToBackCameraUseCase flipToBackCamera,
      ObserveSpeakerUseCase observeSpeaker,
      ObserveInCallReactionsUseCase observeInCallReactionsUseCase,
      SendInCallReactionUseCase sendInCallReactionUseCase,
      ObserveCurrentClientIdUseCase getCurrentClientId, CallRinger callRinger,
      UICallParticipantMapper uiCallParticipantMapper, UserTypeMapper userTypeMapper,
      DispatcherProvider dispatchers) {
    return new SharedCallingViewModel(conversationId, conversationDetails, observeEstablishedCallWithSortedParticipants, endCall, muteCall, unMuteCall, updateVideoState, setVideoPreview, turnLoudSpeakerOff, turnLoudSpeakerOn, flipToFrontCamera, flipToBackCamera, observeSpeaker, observeInCallReactionsUseCase, sendInCallReactionUseCase, getCurrentClientId, callRinger, uiCallParticipantMapper, userTypeMapper, dispatchers);
  }
}
