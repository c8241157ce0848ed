package com.dorrotra.kalium.logic.feature.conversation.folder

class ObserveUserFoldersUseCase internal constructor()
