/*
 * Draws the voice-message panel and its buttons. RecordAudioComponent picks a button group from
 * RecordAudioViewModel's state: Ready or Failed show the start button, Recording shows the stop
 * button, and ReadyToSend shows the waveform with play, send and close. Each group only reports
 * taps. The view model owns recording, playback and every state change, and the recomposition that
 * follows a new state switches the group.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.media.audiomessage.AudioMediaPlayingState
import com.dorrotra.android.media.audiomessage.AudioState
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.conversations.model.AssetBundle

/** The voice message panel in the composer's place: start, stop, play back and send, or close. */
@Composable
fun RecordAudioComponent(
    onAudioRecorded: (AssetBundle, Long) -> Unit,
    onCloseRecordAudio: () -> Unit,
    viewModel: RecordAudioViewModel = hiltViewModel()
) {
    // Closing always discards the recording in the view model before telling the caller, so
    // nothing recorded survives a close.
    val close = { viewModel.discard(); onCloseRecordAudio() }
    Column(Modifier.fillMaxWidth().padding(dimensions().spacing8x)) {
        // Binding the state lets the ReadyToSend branch read audioState; that branch hands the
        // recording on only when recordedAudio returns it.
        when (val state = viewModel.state) {
            RecordAudioState.Ready, RecordAudioState.Failed -> {
                // Failed keeps the start button, so the user can try again right under the error.
                if (state == RecordAudioState.Failed) Text(stringResource(R.string.record_audio_unable_due_to_error), color = colorsScheme().error)
                // The toggle's flag is ignored; a tap always starts a recording.
                RecordAudioButtonEnabled(hasSound = false, onToggleRecording = { viewModel.startRecording() }, onClose = close)
            }
            // While recording, only the stop button shows, and there is no close until the
            // recording stops.
            RecordAudioState.Recording -> RecordAudioButtonRecording(isRecording = true, onPlay = { viewModel.stopRecording() })
            is RecordAudioState.ReadyToSend -> RecordAudioButtonSend(
                hasSound = true,
                state = state.audioState,
                onVoiceSent = { viewModel.recordedAudio()?.let { (bundle, length) -> onAudioRecorded(bundle, length) } },
                onSeekTo = null,
                onStopRecording = close,
                onRemoveAmplitude = {},
                onToggleAudioMessagePlaying = { viewModel.togglePlaying() }
            )
        }
    }
}

@Composable
fun RecordAudioButtonClose(onClose: () -> Unit, modifier: Modifier = Modifier) {
    // The content description comes from resources, so screen readers can announce the button.
    IconButton(onClick = onClose, modifier = modifier) {
        Icon(painterResource(R.drawable.ic_close), stringResource(R.string.content_description_close_button))
    }
}

/** Ready to record: the start button; [hasSound] tells whether a recording with sound is already there. */
@Composable
fun RecordAudioButtonEnabled(hasSound: Boolean, onToggleRecording: (Boolean) -> Unit, onClose: () -> Unit, modifier: Modifier = Modifier) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        RecordAudioButtonClose(onClose)
        // The tap passes !hasSound, so with hasSound false the callback receives true.
        TextButton(onClick = { onToggleRecording(!hasSound) }) { Text(stringResource(R.string.record_audio_start_label)) }
    }
}

/** Recording: the stop button. */
@Composable
fun RecordAudioButtonRecording(isRecording: Boolean, onPlay: () -> Unit, modifier: Modifier = Modifier) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        // The label shows only while isRecording is true; the stop button is always present.
        if (isRecording) Text(stringResource(R.string.record_audio_recording_label), style = typography().label01, color = colorsScheme().error)
        IconButton(onClick = onPlay) {
            Icon(painterResource(R.drawable.ic_stop), stringResource(R.string.content_description_record_audio_button_stop))
        }
    }
}

/** The recording ready to go: its waveform, play back, send, or throw away. */
@Suppress("LongParameterList")
@Composable
fun RecordAudioButtonSend(
    hasSound: Boolean,
    state: AudioState,
    onVoiceSent: () -> Unit,
    onSeekTo: ((Int) -> Unit)?,
    onStopRecording: () -> Unit,
    onRemoveAmplitude: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onToggleAudioMessagePlaying: (Boolean) -> Unit
) {
    // Only the Playing state counts as playing; Paused, Stopped and anything else show the play
    // icon.
    val playing = state.audioMediaPlayingState == AudioMediaPlayingState.Playing
    Column(modifier) {
        val color = colorsScheme().primary
        Canvas(Modifier.fillMaxWidth().height(dimensions().spacing32x)) {
            // Bars are spaced evenly across the width, and coerceAtLeast(1) keeps the divisor
            // above zero; e.g. 11 amplitudes on 330 px give a step of 30 px.
            val step = size.width / state.amplitudes.size.coerceAtLeast(1)
            state.amplitudes.forEachIndexed { index, amplitude ->
                val height = size.height * amplitude / MAX_WAVE
                // Each bar is centred vertically and drawn half a step wide; e.g. an amplitude of
                // 16 on a 64 px canvas gives a 32 px bar from y 16 to 48, 15 px wide with the step
                // above.
                drawLine(color, Offset(index * step, (size.height - height) / 2), Offset(index * step, (size.height + height) / 2), strokeWidth = step / 2)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            RecordAudioButtonClose(onStopRecording)
            // The button sends the opposite of the current playing flag and is disabled while
            // hasSound is false.
            IconButton(onClick = { onToggleAudioMessagePlaying(!playing) }, enabled = hasSound) {
                Icon(
                    painterResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play),
                    stringResource(if (playing) R.string.content_description_pause_audio else R.string.content_description_play_audio)
                )
            }
            // Send only reports the tap; the caller decides what to send.
            TextButton(onClick = onVoiceSent) { Text(stringResource(R.string.record_audio_send_label)) }
        }
    }
}

@Composable
fun RecordAudioButtonEncoding(isLoading: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The spinner shows only while loading; the encoding label always shows.
        if (isLoading) CircularProgressIndicator()
        Text(stringResource(R.string.record_audio_encoding_label))
    }
}

/**
 * Amplitudes are divided by this value, so an amplitude of 32 fills the canvas height.
 */
private const val MAX_WAVE = 32f

/**
 * Shows each button group once; hasSound and isRecording are false, so the play button is disabled
 * and no recording label appears.
 */
@Preview
@Composable
fun PreviewRecordAudioButtons() {
    Column {
        RecordAudioButtonClose(onClose = RecordAudioButtonsLambda31, modifier = Modifier)
        RecordAudioButtonEnabled(hasSound = false, onToggleRecording = RecordAudioButtonsLambda41, onClose = RecordAudioButtonsLambda42)
        RecordAudioButtonRecording(isRecording = false, onPlay = RecordAudioButtonsLambda51)
        // Eleven amplitudes on a Paused state of 1000 ms: the 32 draws a full-height bar and the 0
        // draws a zero-length bar.
        RecordAudioButtonSend(
            hasSound = false,
            state = AudioState(AudioMediaPlayingState.Paused, 0, AudioState.TotalTimeInMs.Known(1000), listOf(32, 1, 24, 23, 13, 16, 9, 0, 4, 30, 23)),
            onVoiceSent = RecordAudioButtonsLambda61,
            onSeekTo = null,
            onStopRecording = RecordAudioButtonsLambda62,
            onRemoveAmplitude = RecordAudioButtonsLambda63,
            onToggleAudioMessagePlaying = RecordAudioButtonsLambda64
        )
        RecordAudioButtonEncoding(isLoading = false)
    }
}
