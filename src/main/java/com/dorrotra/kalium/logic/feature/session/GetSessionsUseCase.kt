package com.dorrotra.kalium.logic.feature.session

class GetSessionsUseCase internal constructor()
