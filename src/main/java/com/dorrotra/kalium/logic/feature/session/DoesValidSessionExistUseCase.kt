package com.dorrotra.kalium.logic.feature.session

class DoesValidSessionExistUseCase internal constructor()
