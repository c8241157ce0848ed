package com.dorrotra.kalium.logic.feature.message

class SendEditTextMessageUseCase internal constructor()
