package com.dorrotra.kalium.logic.feature.user

class UpdateDisplayNameUseCase internal constructor()
