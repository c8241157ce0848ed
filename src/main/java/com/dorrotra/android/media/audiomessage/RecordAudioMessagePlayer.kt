package com.dorrotra.android.media.audiomessage

import android.content.Context
import android.media.MediaPlayer
import com.dorrotra.android.di.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/** Plays a recording back before it is sent; a second tap pauses it. */
@Singleton
class RecordAudioMessagePlayer @Inject constructor(
    private val context: Context,
    private val audioMediaPlayer: MediaPlayer,
    private val wavesMaskHelper: AudioWavesMaskHelper,
    private val audioFocusHelper: AudioFocusHelper,
    @ApplicationScope private val scope: CoroutineScope
) {
    private var preparedPath: String? = null

    /** Plays the recording at [path], or pauses it while it plays; whether it plays now. */
    fun toggle(path: String): Boolean {
        if (preparedPath == path && audioMediaPlayer.isPlaying) {
            audioMediaPlayer.pause()
            audioFocusHelper.abandon()
            return false
        }
        if (preparedPath != path) {
            audioMediaPlayer.reset()
            preparedPath = null
            audioMediaPlayer.setDataSource(path)
            audioMediaPlayer.prepare()
            preparedPath = path
        }
        audioFocusHelper.request()
        audioMediaPlayer.start()
        return true
    }

    fun stop() {
        if (preparedPath != null) audioMediaPlayer.reset()
        preparedPath = null
        audioFocusHelper.abandon()
    }

    fun waves(path: String): List<Int> = wavesMaskHelper.getWaveMask(path)
}
