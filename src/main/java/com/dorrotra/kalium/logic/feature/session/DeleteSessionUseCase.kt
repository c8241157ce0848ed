package com.dorrotra.kalium.logic.feature.session

class DeleteSessionUseCase internal constructor()
