package com.dorrotra.kalium.logic.feature.backup

class VerifyBackupUseCase internal constructor()
