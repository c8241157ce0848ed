package com.dorrotra.kalium.logic.feature.e2ei.usecase

class GetMLSClientIdentityUseCase internal constructor()
