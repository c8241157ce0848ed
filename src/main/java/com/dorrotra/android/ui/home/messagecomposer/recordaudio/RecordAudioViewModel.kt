/*
 * Moves a voice message through RecordAudioState. startRecording leads to Recording or Failed,
 * stopRecording turns the recorder's output file into ReadyToSend with a wave mask and a
 * wall-clock length, and recordedAudio or discard return the state to Ready. Audio focus is
 * requested before recording and abandoned when the start fails or the recording stops, and
 * onCleared releases the recorder, the player and focus.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.media.audiomessage.AudioFocusHelper
import com.dorrotra.android.media.audiomessage.AudioMediaPlayingState
import com.dorrotra.android.media.audiomessage.AudioState
import com.dorrotra.android.media.audiomessage.AudioWavesMaskHelper
import com.dorrotra.android.media.audiomessage.RecordAudioMessagePlayer
import com.dorrotra.android.ui.home.conversations.model.AssetBundle
import com.dorrotra.android.util.CurrentScreenManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.feature.asset.GetAssetSizeLimitUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A voice message from start to send: recording, then ready to be played back, sent or thrown away.
 */
@Suppress("LongParameterList")
@HiltViewModel
class RecordAudioViewModel @Inject constructor(
    private val context: Context,
    private val recordAudioMessagePlayer: RecordAudioMessagePlayer,
    private val observeEstablishedCalls: ObserveEstablishedCallsUseCase,
    private val getAssetSizeLimit: GetAssetSizeLimitUseCase,
    private val generateAudioFileWithEffects: GenerateAudioFileWithEffectsUseCase,
    private val currentScreenManager: CurrentScreenManager,
    private val audioMediaRecorder: AudioMediaRecorder,
    private val globalDataStore: GlobalDataStore,
    private val audioWavesMaskHelper: AudioWavesMaskHelper,
    private val audioFocusHelper: AudioFocusHelper,
    private val dispatchers: DispatcherProvider,
    private val kaliumFileSystem: KaliumFileSystem
) : ViewModel() {

    var state by mutableStateOf<RecordAudioState>(RecordAudioState.Ready)
        private set

    /**
     * The wall-clock time at which the current recording began, used to work out its length.
     */
    private var startedAt = 0L

    fun startRecording() {
        // Focus is requested before the recorder starts and abandoned straight away if the
        // recorder fails to start.
        audioFocusHelper.request()
        if (audioMediaRecorder.startRecording()) {
            startedAt = System.currentTimeMillis()
            state = RecordAudioState.Recording
        } else {
            audioFocusHelper.abandon()
            state = RecordAudioState.Failed
        }
    }

    fun stopRecording() = viewModelScope.launch {
        audioMediaRecorder.stop()
        audioFocusHelper.abandon()
        // Without an output file the coroutine ends and the state stays as it was.
        val file = audioMediaRecorder.outputFile ?: return@launch
        // The length is the wall-clock time since the start; e.g. a start at 10 000 and a stop at
        // 13 500 give 3 500 ms.
        val lengthMs = (System.currentTimeMillis() - startedAt).toInt()
        // The wave mask reads the file, so it runs on the IO dispatcher; the state is set
        // afterwards on viewModelScope's dispatcher.
        val waves = withContext(dispatchers.io()) { audioWavesMaskHelper.getWaveMask(file.path) }
        // Playback starts Stopped at position 0 with a Known total time, which recordedAudio
        // relies on.
        state = RecordAudioState.ReadyToSend(AudioState(AudioMediaPlayingState.Stopped, 0, AudioState.TotalTimeInMs.Known(lengthMs), waves))
    }

    fun togglePlaying() {
        val ready = state as? RecordAudioState.ReadyToSend ?: return
        val file = audioMediaRecorder.outputFile ?: return
        // The player's returned flag picks Playing or Paused; outside ReadyToSend, or without a
        // file, nothing happens.
        val playing = recordAudioMessagePlayer.toggle(file.path)
        state = ready.copy(audioState = ready.audioState.copy(audioMediaPlayingState = if (playing) AudioMediaPlayingState.Playing else AudioMediaPlayingState.Paused))
    }

    /** The recording, ready to be sent, and its length. */
    fun recordedAudio(): Pair<AssetBundle, Long>? {
        val ready = state as? RecordAudioState.ReadyToSend ?: return null
        val file = audioMediaRecorder.outputFile ?: return null
        // Playback stops and the state returns to Ready before the bundle is built, so a second
        // call returns null.
        recordAudioMessagePlayer.stop()
        state = RecordAudioState.Ready
        // The cast holds because only stopRecording creates ReadyToSend, and always with a Known
        // total.
        val length = (ready.audioState.totalTimeInMs as AudioState.TotalTimeInMs.Known).value.toLong()
        // The bundle carries the file name without its extension, the type audio/mp4, the path,
        // the size in bytes and the full name.
        return AssetBundle(file.nameWithoutExtension, "audio/mp4", file.path, file.length(), file.name) to length
    }

    fun discard() {
        // The recorder is released without being stopped, playback ends and the last output file
        // is deleted.
        audioMediaRecorder.release()
        recordAudioMessagePlayer.stop()
        audioMediaRecorder.outputFile?.delete()
        state = RecordAudioState.Ready
    }

    /**
     * Runs when the view model goes away, possibly in the middle of a recording, so the recorder,
     * the player and audio focus are all let go.
     */
    override fun onCleared() {
        audioMediaRecorder.release()
        recordAudioMessagePlayer.stop()
        audioFocusHelper.abandon()
    }
}

/**
 * The panel's states; only ReadyToSend carries the recording's playback state and waveform.
 */
sealed interface RecordAudioState {
    data object Ready : RecordAudioState
    data object Recording : RecordAudioState
    data class ReadyToSend(val audioState: AudioState) : RecordAudioState
    data object Failed : RecordAudioState
}
