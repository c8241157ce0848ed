package com.dorrotra.kalium.logic.feature.asset

class GetAssetSizeLimitUseCase internal constructor()
