package com.dorrotra.kalium.logic.feature.asset

class GetMessageAssetUseCase internal constructor()
