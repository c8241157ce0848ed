package com.dorrotra.kalium.logic.feature.conversation.folder

class CreateConversationFolderUseCase internal constructor()
