package com.dorrotra.kalium.logic.feature.backup

class RestoreBackupUseCase internal constructor()
