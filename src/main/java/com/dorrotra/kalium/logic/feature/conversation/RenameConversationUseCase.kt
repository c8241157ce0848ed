package com.dorrotra.kalium.logic.feature.conversation

class RenameConversationUseCase internal constructor()
