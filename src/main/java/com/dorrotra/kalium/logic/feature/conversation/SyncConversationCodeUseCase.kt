package com.dorrotra.kalium.logic.feature.conversation

class SyncConversationCodeUseCase internal constructor()
