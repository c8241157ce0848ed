package com.dorrotra.kalium.logic.feature.conversation.folder

class RemoveConversationFromFolderUseCase internal constructor()
