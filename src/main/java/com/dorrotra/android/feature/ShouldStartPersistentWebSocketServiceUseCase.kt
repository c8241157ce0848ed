package com.dorrotra.android.feature

import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject

class ShouldStartPersistentWebSocketServiceUseCase @Inject constructor(
    private val coreLogic: CoreLogic
)
