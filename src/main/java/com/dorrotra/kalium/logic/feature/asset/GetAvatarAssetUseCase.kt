package com.dorrotra.kalium.logic.feature.asset

class GetAvatarAssetUseCase internal constructor()
