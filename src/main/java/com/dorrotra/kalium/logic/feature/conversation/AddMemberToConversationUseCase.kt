package com.dorrotra.kalium.logic.feature.conversation

class AddMemberToConversationUseCase internal constructor()
