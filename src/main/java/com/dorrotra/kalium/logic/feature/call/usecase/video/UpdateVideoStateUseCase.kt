package com.dorrotra.kalium.logic.feature.call.usecase.video

class UpdateVideoStateUseCase internal constructor()
