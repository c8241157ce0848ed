/*
 * Exposes call-control use cases to ViewModels. providesCallsScope turns the current account's
 * QualifiedID into that session's calls scope, and every other provider reads one property from
 * it. Injecting any call use case therefore first triggers a session lookup. Method order in the
 * class does not matter, because Dagger builds the graph from parameter and return types.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.CallsScope
import com.dorrotra.kalium.logic.feature.call.usecase.AnswerCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallOnConversationChangeUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.FlipToBackCameraUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.StartCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.TurnLoudSpeakerOffUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.TurnLoudSpeakerOnUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.UnMuteCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.video.SetVideoSendStateUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.video.UpdateVideoStateUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class CallsModule {

    /**
     * The binding is keyed on AnswerCallUseCase; the word Accept in the method name has no effect
     * on resolution.
     */
    @Provides
    fun provideAcceptCallUseCase(callsScope: CallsScope): AnswerCallUseCase =
        callsScope.answerCall

    @Provides
    fun provideEndCallOnConversationChangeUseCase(callsScope: CallsScope): EndCallOnConversationChangeUseCase =
        callsScope.endCallOnConversationChange

    @Provides
    fun provideEndCallUseCase(callsScope: CallsScope): EndCallUseCase =
        callsScope.endCall

    @Provides
    fun provideFlipToBackCameraUseCase(callsScope: CallsScope): FlipToBackCameraUseCase =
        callsScope.flipToBackCamera

    /**
     * Video send state and video state updates are distinct types, so each needs its own provider
     * even though both come from the same calls scope.
     */
    @Provides
    fun provideSetVideoSendStateUseCase(callsScope: CallsScope): SetVideoSendStateUseCase =
        callsScope.setVideoSendState

    @Provides
    fun provideStartCallUseCase(callsScope: CallsScope): StartCallUseCase =
        callsScope.startCall

    @Provides
    fun provideTurnLoudSpeakerOnUseCase(callsScope: CallsScope): TurnLoudSpeakerOnUseCase =
        callsScope.turnLoudSpeakerOn

    @Provides
    fun provideUnMuteCallUseCase(callsScope: CallsScope): UnMuteCallUseCase =
        callsScope.unMuteCall

    @Provides
    fun provideUpdateVideoStateUseCase(callsScope: CallsScope): UpdateVideoStateUseCase =
        callsScope.updateVideoState

    /**
     * This provider is unscoped, so it runs again for every CallsScope request. Two call use cases
     * injected into one ViewModel each cause their own getSessionScope call.
     */
    @Provides
    fun providesCallsScope(coreLogic: CoreLogic, currentAccount: QualifiedID): CallsScope =
        coreLogic.getSessionScope(currentAccount).calls

    @Provides
    fun turnLoudSpeakerOffUseCaseProvider(callsScope: CallsScope): TurnLoudSpeakerOffUseCase =
        callsScope.turnLoudSpeakerOff
}
