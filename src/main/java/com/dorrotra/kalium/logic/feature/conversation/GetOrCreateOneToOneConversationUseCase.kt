package com.dorrotra.kalium.logic.feature.conversation

class GetOrCreateOneToOneConversationUseCase internal constructor()
