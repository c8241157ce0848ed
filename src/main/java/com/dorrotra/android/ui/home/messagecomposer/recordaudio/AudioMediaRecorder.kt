package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import android.media.MediaRecorder
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import java.io.File
import java.util.UUID
import javax.inject.Inject

/** Records the microphone into an AAC file of the account's files, over the platform's recorder. */
class AudioMediaRecorder @Inject constructor(
    private val kaliumFileSystem: KaliumFileSystem,
    private val dispatcher: DispatcherProvider
) {
    private var mediaRecorder: MediaRecorder? = null

    /** The file the last recording went to. */
    var outputFile: File? = null
        private set

    fun startRecording(): Boolean = try {
        val file = File(kaliumFileSystem.tempFilePath("voice-message-${UUID.randomUUID()}.m4a")).apply { createNewFile() }
        @Suppress("DEPRECATION")
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.path)
            prepare()
            start()
        }
        outputFile = file
        true
    } catch (e: java.io.IOException) {
        release()
        false
    } catch (e: IllegalStateException) {
        release()
        false
    }

    fun stop() {
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            // Stopping before any audio was captured leaves no valid data to finalize.
        } finally {
            release()
        }
    }

    fun release() {
        mediaRecorder?.release()
        mediaRecorder = null
    }
}
