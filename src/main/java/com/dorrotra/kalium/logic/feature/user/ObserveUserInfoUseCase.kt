package com.dorrotra.kalium.logic.feature.user

class ObserveUserInfoUseCase internal constructor()
