package com.dorrotra.kalium.logic.feature.conversation.folder

class MoveConversationToFolderUseCase internal constructor()
