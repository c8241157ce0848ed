package com.dorrotra.kalium.logic.feature.incallreaction

class SendInCallReactionUseCase internal constructor()
