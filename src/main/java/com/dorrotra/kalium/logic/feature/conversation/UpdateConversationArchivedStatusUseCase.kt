package com.dorrotra.kalium.logic.feature.conversation

class UpdateConversationArchivedStatusUseCase internal constructor()
