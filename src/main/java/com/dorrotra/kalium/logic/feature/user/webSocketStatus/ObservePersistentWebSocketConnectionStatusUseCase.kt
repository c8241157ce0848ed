package com.dorrotra.kalium.logic.feature.user.webSocketStatus

class ObservePersistentWebSocketConnectionStatusUseCase internal constructor()
