package com.dorrotra.kalium.logic.feature.conversation

class ObserveConversationListDetailsWithEventsUseCase internal constructor()
