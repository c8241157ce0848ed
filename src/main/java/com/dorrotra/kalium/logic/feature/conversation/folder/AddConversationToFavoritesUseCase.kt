package com.dorrotra.kalium.logic.feature.conversation.folder

class AddConversationToFavoritesUseCase internal constructor()
