package com.dorrotra.kalium.logic.feature.conversation

class UpdateConversationAccessRoleUseCase internal constructor()
