package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import javax.inject.Inject

class AudioMediaRecorder @Inject constructor(
    private val kaliumFileSystem: KaliumFileSystem,
    private val dispatcher: DispatcherProvider
)
