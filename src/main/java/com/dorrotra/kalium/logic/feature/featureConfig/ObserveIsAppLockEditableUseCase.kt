package com.dorrotra.kalium.logic.feature.featureConfig

class ObserveIsAppLockEditableUseCase internal constructor()
