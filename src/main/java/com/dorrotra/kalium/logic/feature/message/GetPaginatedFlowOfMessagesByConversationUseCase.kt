package com.dorrotra.kalium.logic.feature.message

class GetPaginatedFlowOfMessagesByConversationUseCase internal constructor()
