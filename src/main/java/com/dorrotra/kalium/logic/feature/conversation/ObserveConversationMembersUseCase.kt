package com.dorrotra.kalium.logic.feature.conversation

class ObserveConversationMembersUseCase internal constructor()
