package com.dorrotra.kalium.logic.feature.conversation

class UpdateConversationMutedStatusUseCase internal constructor()
