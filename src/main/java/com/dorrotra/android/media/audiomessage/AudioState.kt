package com.dorrotra.android.media.audiomessage

/** Where an audio is: playing or not, how far, how long it is, and its waveform. */
data class AudioState(
    val audioMediaPlayingState: AudioMediaPlayingState,
    val amountOfMsElapsed: Int,
    val totalTimeInMs: TotalTimeInMs,
    val amplitudes: List<Int>
) {
    sealed interface TotalTimeInMs {
        data object NotKnown : TotalTimeInMs
        data class Known(val value: Int) : TotalTimeInMs
    }

    companion object {
        val DEFAULT = AudioState(AudioMediaPlayingState.Stopped, 0, TotalTimeInMs.NotKnown, emptyList())
    }
}

enum class AudioMediaPlayingState { Playing, Paused, Stopped, Completed, Failed }
