package com.dorrotra.kalium.logic.feature.user

class UpdateEmailUseCase internal constructor()
