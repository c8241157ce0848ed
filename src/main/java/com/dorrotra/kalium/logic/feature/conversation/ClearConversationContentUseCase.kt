package com.dorrotra.kalium.logic.feature.conversation

class ClearConversationContentUseCase internal constructor()
