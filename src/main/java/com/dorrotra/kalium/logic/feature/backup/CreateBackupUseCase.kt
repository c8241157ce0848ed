package com.dorrotra.kalium.logic.feature.backup

class CreateBackupUseCase internal constructor()
