package com.dorrotra.kalium.logic.feature.conversation.folder

class RemoveConversationFromFavoritesUseCase internal constructor()
