package com.dorrotra.kalium.logic.feature.session

class ObserveSessionsUseCase internal constructor()
