package com.dorrotra.kalium.logic.feature.conversation

class ObserveArchivedUnreadConversationsCountUseCase internal constructor()
