/*
 * Builds OngoingCallViewModel instances for a given conversation, while the constructor and create
 * only store five providers. get takes the conversation ID from the caller and reads the current
 * user ID, the global data store and three call and video use cases from their providers. It
 * passes all six values to newInstance, which calls the view model constructor.
 * OngoingCallViewModel_Factory_Impl wraps this class so that callers see the
 * OngoingCallViewModel.Factory interface.
 */
package com.dorrotra.android.ui.calling.ongoing;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.RequestVideoStreamsUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.video.SetVideoSendStateUseCase;

import javax.inject.Provider;

public final class OngoingCallViewModel_Factory {
  /**
   * Two QualifiedID values reach the view model. This provider supplies the current user's ID,
   * while the conversation ID comes from get's argument.
   */
  private final Provider<QualifiedID> currentUserIdProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<ObserveEstablishedCallsUseCase> establishedCallsProvider;

  private final Provider<RequestVideoStreamsUseCase> requestVideoStreamsProvider;

  private final Provider<SetVideoSendStateUseCase> setVideoSendStateProvider;

  public OngoingCallViewModel_Factory(Provider<QualifiedID> currentUserIdProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<ObserveEstablishedCallsUseCase> establishedCallsProvider,
      Provider<RequestVideoStreamsUseCase> requestVideoStreamsProvider,
      Provider<SetVideoSendStateUseCase> setVideoSendStateProvider) {
    this.currentUserIdProvider = currentUserIdProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.establishedCallsProvider = establishedCallsProvider;
    this.requestVideoStreamsProvider = requestVideoStreamsProvider;
    this.setVideoSendStateProvider = setVideoSendStateProvider;
  }

  /**
   * Each call reads every provider again, so two view models built for the same conversation may
   * hold different provider results.
   */
  public OngoingCallViewModel get(QualifiedID conversationId) {
    return newInstance(conversationId, currentUserIdProvider.get(), globalDataStoreProvider.get(), establishedCallsProvider.get(), requestVideoStreamsProvider.get(), setVideoSendStateProvider.get());
  }

  public static OngoingCallViewModel_Factory create(
      Provider<QualifiedID> currentUserIdProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<ObserveEstablishedCallsUseCase> establishedCallsProvider,
      Provider<RequestVideoStreamsUseCase> requestVideoStreamsProvider,
      Provider<SetVideoSendStateUseCase> setVideoSendStateProvider) {
    return new OngoingCallViewModel_Factory(currentUserIdProvider, globalDataStoreProvider, establishedCallsProvider, requestVideoStreamsProvider, setVideoSendStateProvider);
  }

  /**
   * The first two parameters are both QualifiedID, so swapping conversationId and currentUserId
   * would still compile. Their order must match the view model constructor by hand.
   */
  public static OngoingCallViewModel newInstance(QualifiedID conversationId,
      QualifiedID currentUserId, GlobalDataStore globalDataStore,
      ObserveEstablishedCallsUseCase establishedCalls,
      RequestVideoStreamsUseCase requestVideoStreams,
      SetVideoSendStateUseCase setVideoSendState) {
    return new OngoingCallViewModel(conversationId, currentUserId, globalDataStore, establishedCalls, requestVideoStreams, setVideoSendState);
  }
}
