package com.dorrotra.kalium.logic.feature.conversation.createconversation

class CreateChannelUseCase internal constructor()
