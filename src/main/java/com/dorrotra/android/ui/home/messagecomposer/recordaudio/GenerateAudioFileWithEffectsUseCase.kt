/*
 * Holds a dispatcher provider by injection and declares no members.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import com.dorrotra.android.util.dispatchers.DispatcherProvider
import javax.inject.Inject

class GenerateAudioFileWithEffectsUseCase @Inject constructor(
    private val dispatchers: DispatcherProvider
)
