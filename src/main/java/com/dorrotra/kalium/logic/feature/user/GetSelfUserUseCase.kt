package com.dorrotra.kalium.logic.feature.user

class GetSelfUserUseCase internal constructor()
