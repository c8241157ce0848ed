package com.dorrotra.kalium.logic.feature.user.readReceipts

class PersistReadReceiptsStatusConfigUseCase internal constructor()
