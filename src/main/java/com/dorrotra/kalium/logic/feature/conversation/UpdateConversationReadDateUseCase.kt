package com.dorrotra.kalium.logic.feature.conversation

class UpdateConversationReadDateUseCase internal constructor()
