package com.dorrotra.android.media.audiomessage

import android.media.AudioManager
import javax.inject.Inject

class AudioFocusHelper @Inject constructor(
    private val audioManager: AudioManager
)
