package com.dorrotra.kalium.logic.feature.user.webSocketStatus

class GetPersistentWebSocketStatus internal constructor()
