package com.dorrotra.android.media.audiomessage

import com.linc.amplituda.Amplituda
import dagger.Lazy
import javax.inject.Inject

class AudioWavesMaskHelper @Inject constructor(
    private val amplituda: Lazy<Amplituda>
)
