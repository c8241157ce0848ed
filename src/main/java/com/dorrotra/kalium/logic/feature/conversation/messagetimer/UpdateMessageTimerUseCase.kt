package com.dorrotra.kalium.logic.feature.conversation.messagetimer

class UpdateMessageTimerUseCase internal constructor()
