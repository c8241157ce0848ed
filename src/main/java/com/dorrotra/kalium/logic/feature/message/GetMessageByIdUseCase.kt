package com.dorrotra.kalium.logic.feature.message

class GetMessageByIdUseCase internal constructor()
