package com.dorrotra.kalium.logic.feature.user

class UpdateSelfAvailabilityStatusUseCase internal constructor()
