package com.dorrotra.kalium.logic.feature.conversation.guestroomlink

class GenerateGuestRoomLinkUseCase internal constructor()
