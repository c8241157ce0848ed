package com.dorrotra.kalium.logic.sync

class ObserveSyncStateUseCase internal constructor()
