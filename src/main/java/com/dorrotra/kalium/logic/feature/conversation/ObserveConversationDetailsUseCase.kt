package com.dorrotra.kalium.logic.feature.conversation

class ObserveConversationDetailsUseCase internal constructor()
