package com.dorrotra.kalium.logic.feature.conversation

class ObserveUsersTypingUseCase internal constructor()
