package com.dorrotra.kalium.logic.sync.slow

class RestartSlowSyncProcessForRecoveryUseCase internal constructor()
