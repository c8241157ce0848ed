package com.dorrotra.kalium.logic.feature.user.webSocketStatus

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** Whether an account keeps a persistent connection to the backend's websocket. */
data class PersistentWebSocketStatus(val userId: QualifiedID, val isPersistentWebSocketEnabled: Boolean)
