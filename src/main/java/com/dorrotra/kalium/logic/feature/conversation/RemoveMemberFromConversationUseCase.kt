package com.dorrotra.kalium.logic.feature.conversation

class RemoveMemberFromConversationUseCase internal constructor()
