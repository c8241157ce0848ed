package com.dorrotra.kalium.logic.feature.message

class SendTextMessageUseCase internal constructor()
