package com.dorrotra.kalium.logic.feature.message

class GetSearchedConversationMessagePositionUseCase internal constructor()
