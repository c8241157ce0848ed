/*
 * A single MediaPlayer and one observable slot hold the message being played and its progress.
 * playAudio either toggles that message or replaces it: it resolves the signed-in account, fetches
 * the decoded asset, builds its waveform on the IO dispatcher, then resets, prepares and starts
 * the player. Pause, resume, stop and the player's completion listener all rewrite the same slot.
 * Audio focus is requested before each start and given back on pause, stop and completion. The
 * playback service is started after a successful start and stopped on stop.
 */
package com.dorrotra.android.media.audiomessage

import android.content.Context
import android.media.MediaPlayer
import com.dorrotra.android.di.ApplicationScope
import com.dorrotra.android.services.ServicesManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.asset.MessageAssetResult
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Plays the audio messages of conversations over the platform's player, one at a time: a tap on
 * the playing one pauses it, a tap on another stops it and plays that one.
 */
@Singleton
class ConversationAudioMessagePlayer @Inject constructor(
    private val context: Context,
    private val audioMediaPlayer: MediaPlayer,
    private val wavesMaskHelper: AudioWavesMaskHelper,
    private val servicesManager: Lazy<ServicesManager>,
    private val audioFocusHelper: AudioFocusHelper,
    private val coreLogic: CoreLogic,
    @ApplicationScope private val scope: CoroutineScope,
    private val dispatchers: DispatcherProvider
) {
    /** The audio message the player holds, and where it is. */
    val playingAudioMessage: StateFlow<Pair<String, AudioState>?> get() = _playing
    /**
     * Holds one message id with its state, and is null until the first play. Starting another
     * message replaces the previous entry.
     */
    private val _playing = MutableStateFlow<Pair<String, AudioState>?>(null)

    init {
        // Completion gives back the focus, marks the message Completed and records the final
        // position. If nothing is held, nothing changes.
        audioMediaPlayer.setOnCompletionListener {
            audioFocusHelper.abandon()
            _playing.value = _playing.value?.let { (id, state) -> id to state.copy(audioMediaPlayingState = AudioMediaPlayingState.Completed, amountOfMsElapsed = audioMediaPlayer.currentPosition) }
        }
    }

    /**
     * Runs on the application scope, so playback outlives the screen that asked for it. The
     * launched Job is returned.
     */
    fun playAudio(conversationId: QualifiedID, messageId: String) = scope.launch {
        val current = _playing.value
        // A second tap on a playing or paused message toggles it. The same message when Completed,
        // Stopped or Failed starts over from the beginning.
        if (current?.first == messageId && current.second.audioMediaPlayingState in listOf(AudioMediaPlayingState.Playing, AudioMediaPlayingState.Paused)) {
            resumeOrPauseCurrentlyPlayingAudioMessage()
            return@launch
        }
        // With no signed-in session it returns silently and leaves the state as it was.
        val self = (coreLogic.getGlobalScope().currentSession() as? CurrentSessionResult.Success)?.accountInfo?.userId ?: return@launch
        // Any result other than success counts as a failure to load this message's audio.
        val asset = coreLogic.getSessionScope(self).messages.getMessageAsset(conversationId, messageId) as? MessageAssetResult.Success
        if (asset == null) {
            // A Failed state has zero elapsed time, an unknown length and no waveform.
            _playing.value = messageId to AudioState.DEFAULT.copy(audioMediaPlayingState = AudioMediaPlayingState.Failed)
            return@launch
        }
        // The waveform is built off the caller's thread and before the shared player is touched.
        val waves = withContext(dispatchers.io()) { wavesMaskHelper.getWaveMask(asset.decodedAssetPath) }
        try {
            // The reset returns the shared player to its idle state, which may still hold the
            // previous message. setDataSource is accepted only in that state, and prepare() blocks
            // until the file is ready.
            audioMediaPlayer.reset()
            audioMediaPlayer.setDataSource(asset.decodedAssetPath)
            audioMediaPlayer.prepare()
            audioFocusHelper.request()
            audioMediaPlayer.start()
            // The duration is read after prepare, so the length is known. Playback starts at 0 ms.
            _playing.value = messageId to AudioState(
                AudioMediaPlayingState.Playing, 0, AudioState.TotalTimeInMs.Known(audioMediaPlayer.duration), waves
            )
            servicesManager.get().startPlayingAudioMessageService()
        } catch (e: java.io.IOException) {
            _playing.value = messageId to AudioState.DEFAULT.copy(audioMediaPlayingState = AudioMediaPlayingState.Failed)
        }
    }

    /** Pauses the audio message that plays, or plays the paused one on (also its notification's play/pause). */
    fun resumeOrPauseCurrentlyPlayingAudioMessage() {
        // When nothing is held, there is nothing to pause or resume.
        val (messageId, state) = _playing.value ?: return
        when (state.audioMediaPlayingState) {
            // The position is captured at pause, so the UI can show where playback stopped.
            AudioMediaPlayingState.Playing -> {
                audioMediaPlayer.pause()
                audioFocusHelper.abandon()
                _playing.value = messageId to state.copy(audioMediaPlayingState = AudioMediaPlayingState.Paused, amountOfMsElapsed = audioMediaPlayer.currentPosition)
            }

            // Focus is requested before restarting. The elapsed time keeps its paused value.
            AudioMediaPlayingState.Paused -> {
                audioFocusHelper.request()
                audioMediaPlayer.start()
                _playing.value = messageId to state.copy(audioMediaPlayingState = AudioMediaPlayingState.Playing)
            }

            else -> Unit
        }
    }

    /** Stops the audio message that plays or is paused (its notification's stop), and with it the notification's service. */
    fun stopCurrentlyPlayingAudioMessage() {
        val (messageId, state) = _playing.value ?: return
        // The player is stopped only when it is active. A completed, failed or already stopped
        // entry just has its state rewritten.
        if (state.audioMediaPlayingState == AudioMediaPlayingState.Playing || state.audioMediaPlayingState == AudioMediaPlayingState.Paused) {
            audioMediaPlayer.stop()
            audioFocusHelper.abandon()
        }
        // The entry keeps its elapsed time and waveform, and only its state becomes Stopped.
        _playing.value = messageId to state.copy(audioMediaPlayingState = AudioMediaPlayingState.Stopped)
        // The service is told to stop even when nothing was playing.
        servicesManager.get().stopPlayingAudioMessageService()
    }
}
