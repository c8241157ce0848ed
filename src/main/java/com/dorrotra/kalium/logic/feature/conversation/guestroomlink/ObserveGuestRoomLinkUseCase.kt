package com.dorrotra.kalium.logic.feature.conversation.guestroomlink

class ObserveGuestRoomLinkUseCase internal constructor()
