package com.dorrotra.kalium.logic.feature.session

class CurrentSessionFlowUseCase internal constructor()
