package com.dorrotra.kalium.logic.feature.asset

class GetPaginatedFlowOfAssetMessageByConversationIdUseCase internal constructor()
