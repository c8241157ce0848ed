/*
 * Reduces an audio file's amplitudes to bar heights, where the loudest bar is 32.
 */
package com.dorrotra.android.media.audiomessage

import com.linc.amplituda.Amplituda
import dagger.Lazy
import javax.inject.Inject

/** The waveform of an audio file, [WAVES_AMOUNT] bars from 0 to [MAX_AMPLITUDE]. */
class AudioWavesMaskHelper @Inject constructor(
    private val amplituda: Lazy<Amplituda>
) {
    fun getWaveMask(path: String): List<Int> {
        val amplitudes = amplituda.get().processAudio(path).get().amplitudesAsList()
        if (amplitudes.isEmpty()) return emptyList()
        // This is a ceiling division, so there are never more than 75 bars. For example, 1000
        // amplitudes give chunks of 14 and 72 bars, and fewer than 75 amplitudes give one bar
        // each.
        val chunk = (amplitudes.size + WAVES_AMOUNT - 1) / WAVES_AMOUNT
        val averages = amplitudes.chunked(chunk).map { it.average() }
        // For an all-silent file the peak is 1.0, so there is no division by zero and every bar is
        // 0.
        val peak = averages.max().takeIf { it > 0 } ?: 1.0
        return averages.map { (it / peak * MAX_AMPLITUDE).toInt() }
    }

    private companion object {
        const val WAVES_AMOUNT = 75
        const val MAX_AMPLITUDE = 32
    }
}
