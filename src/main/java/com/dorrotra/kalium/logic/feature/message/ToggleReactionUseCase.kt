package com.dorrotra.kalium.logic.feature.message

class ToggleReactionUseCase internal constructor()
