package com.dorrotra.kalium.logic.feature.user

class ObserveSelfUserUseCase internal constructor()
