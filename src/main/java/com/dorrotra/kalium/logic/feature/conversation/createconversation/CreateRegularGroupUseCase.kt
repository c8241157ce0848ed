package com.dorrotra.kalium.logic.feature.conversation.createconversation

class CreateRegularGroupUseCase internal constructor()
