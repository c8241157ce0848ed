package com.dorrotra.android.feature

import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/** Whether the persistent websocket service is to run: while a signed-in account keeps a persistent connection. */
class ShouldStartPersistentWebSocketServiceUseCase @Inject constructor(
    private val coreLogic: CoreLogic
) {
    suspend operator fun invoke(): Boolean =
        coreLogic.getGlobalScope().observePersistentWebSocketConnectionStatus().first().any { it.isPersistentWebSocketEnabled }
}
