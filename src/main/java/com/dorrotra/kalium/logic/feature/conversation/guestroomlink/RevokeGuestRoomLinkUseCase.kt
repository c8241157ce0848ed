package com.dorrotra.kalium.logic.feature.conversation.guestroomlink

class RevokeGuestRoomLinkUseCase internal constructor()
