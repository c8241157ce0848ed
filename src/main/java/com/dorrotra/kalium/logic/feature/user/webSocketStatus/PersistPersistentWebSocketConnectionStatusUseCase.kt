package com.dorrotra.kalium.logic.feature.user.webSocketStatus

class PersistPersistentWebSocketConnectionStatusUseCase internal constructor()
