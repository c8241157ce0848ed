package com.dorrotra.kalium.logic.feature.conversation

class ClearUsersTypingEventsUseCase internal constructor()
