package com.dorrotra.kalium.logic.feature.message

class DeleteMessageUseCase internal constructor()
